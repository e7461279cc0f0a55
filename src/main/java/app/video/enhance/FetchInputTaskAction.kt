package app.video.enhance

class FetchInputTaskAction(private val viewModel: EnhanceVideoViewModel) {

    /**
     * Fetches the task for the view model's current id and returns the result untyped.
     */
    suspend fun run(): Any? {
        return viewModel.apiService.getVideoTask(viewModel.currentTaskId())
    }
}
