/*
 * A Compose restart lambda: invoking it calls AppHelpers.enhanceTaskList again with the same view
 * model and the changed bits, with bit 1 set before spreadBits.
 */
package lists

import androidx.compose.runtime.Composer
import app.popup.LimitedDealUi
import app.helpers.AppHelpers
import videoenhance.EnhanceListViewModel

/** Restarts AppHelpers.enhanceTaskList (kind 2) with its arguments. */
class ListRestart(private val viewModel: EnhanceListViewModel?, private val changed: Int, @Suppress("unused") private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AppHelpers.enhanceTaskList(viewModel, composer, LimitedDealUi.spreadBits(changed or 1))
}
