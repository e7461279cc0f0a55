/*
 * Returns apiService.getTaskStatus for the id, with no checks or mapping.
 */
package app.billing

suspend fun AuthRepository.fetchTaskStatus(taskId: String) =
    apiService.getTaskStatus(taskId)
