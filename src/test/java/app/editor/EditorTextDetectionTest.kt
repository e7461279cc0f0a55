/*
 * Checks that the main editor builds its text classifier in a background job when text detection
 * is switched on in remote config. setUp reads the shared server and passes a one-key config map
 * to c_2.p().f.c. The test writes a blank PNG and launches the editor from a plain host activity.
 * It then builds MainEditorActivity from the intent returned by AppTestSupport.nextScreen(), and
 * waits for textDetectionJob to finish before checking textClassifier.
 */
package app.editor

import android.app.Activity
import android.net.Uri
import app.media.internal.EditorLauncher
import com.bumptech.glide.c_2
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.editor.MainEditorActivity
import java.awt.image.BufferedImage
import java.io.File
import java.util.Date
import javax.imageio.ImageIO
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main editor with on-device text detection switched on in Remote Config (ONE_DEVICE_CONFIG). */
@RunWith(RobolectricTestRunner::class)
class EditorTextDetectionTest {
    @Before
    fun setUp() {
        // The value is dropped; the property is read only for what its getter does.
        AppTestSupport.server
        // The config value is a JSON string, not a nested object: JSONObject(Map) keeps it as a
        // string, so the reader of ONE_DEVICE_CONFIG gets text to parse.
        val values = mapOf("ONE_DEVICE_CONFIG" to """{"text_detection": {"enable": true}}""")
        c_2.p().f.c(pi.e_2(JSONObject(values), Date(0L), JSONArray(), JSONObject(), 0L))
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun theEditorMakesItsTextClassifierOffTheMainThread() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plain.png")
        // A 60x40 RGB image with every pixel zero, so it is all black; the job only needs a
        // readable image.
        ImageIO.write(BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", file)
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditorLauncher.launch(home, Uri.fromFile(file), "editor_preview", false)
        val viewModel = Robolectric.buildActivity(MainEditorActivity::class.java, AppTestSupport.nextScreen()).setup().get().viewModel
        // ViewModelInitAction runs as the view model's textDetectionJob; a text scan joins it first.
        val job = viewModel.textDetectionJob
        assertNotNull(job)
        // idleUntil returns whether the condition came true, so a job that never completes fails
        // this assert.
        assertTrue(AppTestSupport.idleUntil { job!!.isCompleted })
        assertNotNull(viewModel.textClassifier)
    }
}
