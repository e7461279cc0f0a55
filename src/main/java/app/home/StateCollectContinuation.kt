/*
 * Routes each error event into a kind 0 StateCollector, which passes it to handleErrorState.
 */
package app.home

suspend fun BaseActivity.collectState() {
    viewModel.eventFlow.collect(StateCollector(this, 0))
}
