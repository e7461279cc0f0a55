/*
 * Draws the try-now dialog again with the callbacks it saved, passing the saved changed flags
 * through LimitedDealUi.spreadBits with bit 1 set; the force argument is not used.
 */
package prompts

import androidx.compose.runtime.Composer
import app.popup.LimitedDealUi
import app.helpers.AppHelpers

/** Restarts AppHelpers.tryNowDialog (kind 1) with its arguments. */
class PromptRestart(
    private val onTryNowClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        AppHelpers.tryNowDialog(onTryNowClick, onDismissRequest, composer, LimitedDealUi.spreadBits(changed or 1))
}
