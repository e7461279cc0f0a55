@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.popup

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.res.stringResource
import app.home3.LimitedDealData
import app.video.slider.ViewFactory
import ixvelio.app.remove.R
import app.facebook.util.ShapeEdge

/**
 * The limited-deal popup's UI class. R8 merged Compose runtime's updateChangedFlags into it as
 * spreadBits: the restart lambdas (ComposeDispatcher, the premium and task lambdas) pass their changed
 * flags through it when they recompose. R8 also merged Material's CornerTreatment into it: a shape's
 * corner (ShapeModel's corners, app.media.internal.PathBuilder's outline) draws its outline through
 * applyTransform, a quarter arc of the corner's size (a rounded corner). LimitedDealDialog is the popup itself
 * (app.home2.WorkDbUtils.showPopup), handleRedirect its way to the premium screen.
 */
open class LimitedDealUi {
    /** getCornerPath for a right angle: the corner's outline into [edge], scaled by [interpolation]. */
    open fun applyTransform(edge: ShapeEdge, interpolation: Float, size: Float) {
        val radius = size * interpolation
        edge.reset(0f, radius, 180f, 90f)
        edge.addArc(0f, 0f, 2 * radius, 2 * radius, 180f, 90f)
    }

    companion object {
        @JvmStatic
        fun spreadBits(flags: Int): Int = updateChangedFlags(flags)

        /**
         * The limited deal's popup: the deal's title and price; "try now" calls [onLearnMore], "later" and a tap
         * outside call [onDismiss].
         */
        @Composable
        fun LimitedDealDialog(limitedDealData: LimitedDealData, onDismiss: () -> Unit, onLearnMore: () -> Unit) {
            val period = limitedDealData.periodText
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onLearnMore) { Text(stringResource(R.string.home_popup_try)) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_later)) } },
                title = { Text(stringResource(R.string.home_limited_deal_title)) },
                text = {
                    Text(if (period != null) stringResource(R.string.home_limited_deal_price, limitedDealData.priceText, period) else limitedDealData.priceText)
                },
            )
        }

        /** Opens the premium screen on the limited deal (app.video.slider.ViewFactory kind 17). */
        fun handleRedirect(context: Context) {
            ViewFactory(context, 17).invoke()
        }
    }
}
