/*
 * Prepares both players of a BeforeAfterVideoSlider with a hand-built MP4 that holds only a 5000
 * ms header. It then presses the middle of the time slider and expects both players at 2500 ms.
 * mp4Header writes an ftyp box and a moov box holding a version-0 mvhd with timescale 1000. The
 * players can read a duration from this even though there are no media samples.
 */
package app.video.slider

import android.app.Activity
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.media3.common.MediaItem
import com.google.android.material.slider.Slider
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The result screen's time slider (SliderChangeListener case 0): a drag seeks both players to the same point. */
@RunWith(RobolectricTestRunner::class)
class SliderChangeListenerTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun draggingTheTimeSliderSeeksBothPlayers() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val compare = BeforeAfterVideoSlider(activity, null)
        activity.setContentView(compare, ViewGroup.LayoutParams(800, 800))
        val clip = File.createTempFile("clip", ".mp4").apply { writeBytes(mp4Header(5000)) }
        val players = BeforeAfterVideoSlider.playerManagerOf(compare)
        listOf(players.originalPlayer, players.resultPlayer).forEach {
            it.setMediaItem(MediaItem.fromUri(Uri.fromFile(clip)))
            it.prepare()
        }
        val slider = compare.binding.zoomSlider as Slider
        // Both durations and the slider width must be known before the touch, since the seek comes
        // from the touch point, the range and the clip.
        assertTrue(AppTestSupport.idleUntil { players.originalPlayer.duration > 0 && players.resultPlayer.duration > 0 && slider.width > 0 })
        // A centre touch on a 0..5 range gives 2.5; the expected 2500 ms is also half of the 5000
        // ms duration.
        slider.valueTo = 5f
        val now = SystemClock.uptimeMillis()
        // Only a press is sent; the asserts right after it expect the seek to have happened on
        // that press.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, slider.width / 2f, slider.height / 2f, 0))
        assertEquals(2500L, players.originalPlayer.currentPosition)
        assertEquals(2500L, players.resultPlayer.currentPosition)
    }

    /** An MP4 holding only its header (ftyp, moov/mvhd) that gives [durationMs] at timescale 1000. */
    private fun mp4Header(durationMs: Int): ByteArray {
        // Each box is a 32-bit big-endian size that counts the 8-byte header, then the 4-character
        // type, then the body.
        fun box(type: String, body: ByteArray) = ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply { writeInt(8 + body.size); writeBytes(type); write(body) }
        }.toByteArray()
        val mvhd = ByteArrayOutputStream().also { out ->
            DataOutputStream(out).apply {
                // Version and flags 0, creation and modification times 0, timescale 1000, then the
                // duration in those units.
                writeInt(0); writeInt(0); writeInt(0); writeInt(1000); writeInt(durationMs)
                writeInt(0x10000); writeShort(0x100); write(ByteArray(10))
                // The nine 32-bit entries of the transform matrix.
                intArrayOf(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000).forEach(::writeInt)
                // Then 24 bytes of predefined fields, and the next track id last.
                write(ByteArray(24)); writeInt(2)
            }
        }.toByteArray()
        // The ftyp body is the major brand, a 4-byte minor version, then the compatible brands.
        return box("ftyp", "isom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isomiso2mp41".toByteArray()) +
            box("moov", box("mvhd", mvhd))
    }
}
