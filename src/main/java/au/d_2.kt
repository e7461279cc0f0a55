package au

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melvovan.compose.SharedHelpers

/** Restarts an onboarding composable with its arguments when its scope recomposes: kind 3 BackHeader, kind 4 WalkthroughLastPage. */
class d_2(
    private val onClick: () -> Unit,
    private val modifier: Modifier?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            3 -> SharedHelpers.BackHeader(uq.k_2.D(changed or 1), modifier, onClick, composer)
            4 -> SharedHelpers.WalkthroughLastPage(uq.k_2.D(changed or 1), modifier, onClick, composer)
        }
    }
}
