package home

import app.home3.HomeViewModel

/** A () -> Unit on home's view model: kind 0 drops the popup shown first, kind 1 closes the service sheet. */
class HomeViewModelAction(private val model: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.consumeFirstSection()
            1 -> model.closeServiceSheet()
        }
    }
}
