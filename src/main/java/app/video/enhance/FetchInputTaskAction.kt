/*
 * Fetches the task for the view model's held task id through its API service, as a suspending
 * call.
 */
package app.video.enhance

class FetchInputTaskAction(private val viewModel: EnhanceVideoViewModel) {

    suspend fun run(): ixvelio.app.remove.network.model.CustomResult<ixvelio.app.remove.network.model.EnhanceVideoTaskResponse> {
        return viewModel.apiService.getVideoTask(viewModel.getTaskId2())
    }
}
