package app.home

import android.graphics.Bitmap
import app.instrument.InstrumentUtils
import app.layer.LayerView

suspend fun BaseActivity.DelayedBitmapApply(layer: LayerView, bitmap: Bitmap) {
    fq.i0_2.l(100L)
    // Skipped when watermarkContainer is null at this point.
    watermarkContainer?.let { InstrumentUtils.layoutBitmapCentered(it, layer, bitmap) }
}
