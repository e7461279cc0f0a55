/*
 * Decodes the image at uri and centers it for layer in the watermark container. A null bitmap or
 * missing container leaves everything unchanged.
 */
package app.home

import android.net.Uri
import android.view.View
import app.image.ImageLoader
import app.instrument.InstrumentUtils

suspend fun BaseActivity.LoadBitmapCoroutine(uri: Uri, layer: View) {
    val bitmap = ImageLoader.loadBitmap(this, uri)
    bitmap?.let {
        getWatermarkContainer()?.let { container -> InstrumentUtils.layoutBitmapCentered(container, layer, it) }
    }
}
