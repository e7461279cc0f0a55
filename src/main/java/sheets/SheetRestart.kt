package sheets

import androidx.compose.runtime.Composer
import app.popup.LimitedDealUi
import app.helpers.AppHelpers

/** Restarts AppHelpers.guideDialog (the loading dialog; kind 2) with its arguments. */
class SheetRestart(private val changed: Int, @Suppress("unused") private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = AppHelpers.guideDialog(LimitedDealUi.spreadBits(changed or 1), composer)
}
