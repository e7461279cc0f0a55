package app.home

import app.instrument.InstrumentUtils

suspend fun BaseActivity.DelayedViewCoroutine() {
    fq.i0_2.l(200L)
    // Returns early when watermarkContainer is null, which skips the visibility binding below.
    watermarkContainer?.apply {
        watermarkContainer?.let { InstrumentUtils.setDebouncedClickListener(it, FragmentAction(this@DelayedViewCoroutine, 0)) }
    } ?: return
    android.support.v4.media.session.c_2.K(viewModel.watermarkEnabled, this, FragmentAction(this, 1))
}
