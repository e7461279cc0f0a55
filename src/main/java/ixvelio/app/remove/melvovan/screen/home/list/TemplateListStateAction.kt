package ixvelio.app.remove.melvovan.screen.home.list

import android.view.View
import uistate.PremiumUiState

/** Shows the templates screen's progress indicator while categories load. */
class TemplateListStateAction(val fragment: TemplateListFragment) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) {
        fragment.binding.loading.visibility = if (state == PremiumUiState.LOADING) View.VISIBLE else View.GONE
    }
}
