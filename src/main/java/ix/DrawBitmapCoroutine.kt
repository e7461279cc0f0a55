/*
 * A suspending lambda that waits 100 ms, then has InstrumentUtils lay out the bitmap centered
 * against the placeholder view inside the fragment's watermark container; if no container is
 * found, nothing happens.
 */
package ix

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import app.instrument.InstrumentUtils
import app.view.PremiumScreenModeHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DrawBitmapCoroutine(
    private val fragment: Fragment,
    private val placeholderView: View,
    private val bitmap: Bitmap,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        PremiumScreenModeHelper.findWatermarkContainer(fragment)?.let {
            InstrumentUtils.layoutBitmapCentered(it, placeholderView, bitmap)
        }
    }
}
