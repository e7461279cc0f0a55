/*
 * Shows the resize sheet on a bare activity with a 1080x1080 original size and listens for its
 * fragment result. It then taps the 9:16 row and expects AspectRatio(1080, 1920) back, with the
 * sheet removed.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Background generation's resize sheet: the canvas sizes, the one picked goes back as the sheet's result. */
@RunWith(RobolectricTestRunner::class)
class ResizeBottomSheetFragmentTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun aSizePickedGoesBackAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var picked: AspectRatio? = null
        // Registered before the sheet shows, and under the same key the sheet must use; the
        // activity is resumed, so the result arrives as soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener("ResizeBackgroundGenerationBottomSheetFragment", activity) { _, result: Bundle ->
            picked = result.getParcelable("data")
        }
        // originAspectRatio is set before show(), so it is in place when the sheet builds its
        // rows.
        val sheet = ResizeBottomSheetFragment().apply { originAspectRatio = AspectRatio(1080, 1080) }
        sheet.show(activity.supportFragmentManager, null)
        AppTestSupport.settle(activity)
        val texts = AppTestSupport.screenTexts(activity)
        // On failure, the message lists every text that was on screen.
        assertTrue(texts.toString(), "1:1 1080x1080" in texts && "9:16 1080x1920" in texts)
        AppTestSupport.tap(activity, "9:16 1080x1920")
        // Removal is asynchronous, so the test waits until the sheet is no longer added.
        AppTestSupport.idleUntil { !sheet.isAdded }
        assertEquals(AspectRatio(1080, 1920), picked)
        assertTrue(!sheet.isAdded)
    }
}
