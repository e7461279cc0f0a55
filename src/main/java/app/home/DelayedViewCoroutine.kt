/*
 * After 200 ms, makes watermark container clicks run FragmentAction kind 0. It then passes
 * watermarkEnabled and FragmentAction kind 1 to c_2.K.
 */
package app.home

import app.instrument.InstrumentUtils

suspend fun BaseActivity.DelayedViewCoroutine() {
    kotlinx.coroutines.delay(200L)
    // With no container it returns before the c_2.K call.
    getWatermarkContainer()?.apply {
        getWatermarkContainer()?.let { InstrumentUtils.setDebouncedClickListener(it) { v -> FragmentAction(this@DelayedViewCoroutine, 0)(v) } }
    } ?: return
    android.support.v4.media.session.c_2.K(viewModel.watermarkEnabled, this, FragmentAction(this, 1))
}
