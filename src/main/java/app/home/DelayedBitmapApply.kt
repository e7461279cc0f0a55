/*
 * Waits 100 ms, then centers bitmap for layer in the watermark container. It does nothing if there
 * is no container.
 */
package app.home

import android.graphics.Bitmap
import app.instrument.InstrumentUtils
import layerviews.LayerView
import kotlinx.coroutines.delay

suspend fun BaseActivity.DelayedBitmapApply(layer: LayerView, bitmap: Bitmap) {
    delay(100L)
    getWatermarkContainer()?.let { InstrumentUtils.layoutBitmapCentered(it, layer, bitmap) }
}
