package app.shared

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.PremiumViewModel
import app.instrument.InstrumentUtils
import app.view.PremiumScreenModeHelper
import ix.DrawBitmapCoroutine
import ix.FragmentLambda
import kotlinx.coroutines.launch

/**
 * Fragment helpers the restoration result fragment calls (app.restore.RestorationResultFragment, SetPathCoroutine).
 * Written from those callers: the fragment's host while it is attached, the watermark's click and visibility on a
 * result, and the watermark laid over the shown result.
 */

/** The fragment's host, or null when the fragment is not attached to one. */
fun hostOrNull(fragment: Fragment): Any? = fragment.host

/**
 * The watermark on a result fragment's view: a tap opens the remove-watermark sheet (FragmentLambda 0), and it shows
 * while the user's plan keeps the watermark (the view model's flag, FragmentLambda 1). A view without a watermark
 * container gets neither.
 */
fun setupWatermark(fragment: Fragment, viewModel: PremiumViewModel) {
    val container = PremiumScreenModeHelper.findWatermarkContainer(fragment) ?: return
    InstrumentUtils.setDebouncedClickListener(container, FragmentLambda(0, fragment))
    android.support.v4.media.session.c_2.K(viewModel.watermarkEnabled, fragment.viewLifecycleOwner, FragmentLambda(1, fragment))
}

/** The watermark laid at the corner of [bitmap] as the slider shows it (DrawBitmapCoroutine, once laid out). */
fun loadIntoSlider(fragment: Fragment, slider: View, bitmap: Bitmap) {
    fragment.viewLifecycleOwner.lifecycleScope.launch { DrawBitmapCoroutine(fragment, slider, bitmap).invoke(this) }
}
