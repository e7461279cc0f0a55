/*
 * Routes each ui state into a kind 1 StateCollector, which shows or hides loading.
 */
package app.home

suspend fun BaseActivity.collectErrors() {
    viewModel.uiStateFlow.collect(StateCollector(this, 1))
}
