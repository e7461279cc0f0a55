/*
 * Builds an enhance screen from a real PNG's URI and shows its network error dialog twice. The
 * first dialog is for no internet and has a retry callback, whose Retry tap must hand the callback
 * a non-null value. The second is for a server outage with no callback, and its Retry tap must
 * finish the activity.
 */
package app.home

import android.content.Intent
import android.net.Uri
import app.ui.state2.ErrorType
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** BaseActivity's network error dialog, whose main button is the given TextClassifier dialog handler. */
@RunWith(RobolectricTestRunner::class)
class NetworkErrorDialogTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun retryHandsTheDialogToTheCallbackAndAnOutageClosesTheScreen() {
        AppTestSupport.server
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "error_photo.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        val intent = Intent(RuntimeEnvironment.getApplication(), EnhanceImageActivity::class.java).putExtra("uri", Uri.fromFile(photo))
        val activity = Robolectric.buildActivity(EnhanceImageActivity::class.java, intent).setup().get()

        var retried: Any? = null
        // The callback only records its argument, so a non-null retried proves the tap reached it.
        activity.showNetworkErrorDialog(ErrorType.NO_INTERNET, null) { retried = it }
        AppTestSupport.tap(activity, "Retry")
        assertNotNull(retried)

        // Null callback this time: with nothing to hand the dialog to, Retry is expected to close
        // the screen instead.
        activity.showNetworkErrorDialog(ErrorType.SERVER_OUTAGE, null, null)
        AppTestSupport.tap(activity, "Retry")
        assertTrue(activity.isFinishing)
    }
}
