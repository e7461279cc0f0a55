/*
 * Suspends on the view model's apiService to turn inputPath into an anime video at outputPath.
 */
package app.restore

class ExecuteRequestCoroutine(
    private val viewModel: RestorationViewModel,
    private val inputPath: String,
    private val outputPath: String
) {
    suspend operator fun invoke(): Any? {
        val apiService = viewModel.apiService
        return apiService.generateAnimeVideo(inputPath, outputPath, null)
    }
}
