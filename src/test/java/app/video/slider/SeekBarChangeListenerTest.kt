/*
 * Lays out a BeforeAfterVideoSlider at 800x800 in a bare activity. It moves the slider's seek bar
 * to a quarter of its max and checks that the container frame's clip starts at the same fraction
 * of its width.
 */
package app.video.slider

import android.app.Activity
import android.view.ViewGroup
import android.widget.SeekBar
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The result screen's before/after divider: its seek bar's listener moves the divider and clips the result side. */
@RunWith(RobolectricTestRunner::class)
class SeekBarChangeListenerTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun movingTheSeekBarClipsTheResultAtTheDivider() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val compare = BeforeAfterVideoSlider(activity, null)
        activity.setContentView(compare, ViewGroup.LayoutParams(800, 800))
        // The frame must be laid out first, since the clip is computed from its width.
        assertTrue(AppTestSupport.idleUntil { compare.binding.containerFrame.width > 0 })
        val seekBar = compare.binding.miniMap as SeekBar
        seekBar.progress = seekBar.max / 4
        val frame = compare.binding.containerFrame
        // Integer math in the same order as the expected clip: with width 800 and a max of 100,
        // 800 * 25 / 100 = 200.
        assertEquals(frame.width * (seekBar.max / 4) / seekBar.max, frame.clipBounds.left)
    }
}
