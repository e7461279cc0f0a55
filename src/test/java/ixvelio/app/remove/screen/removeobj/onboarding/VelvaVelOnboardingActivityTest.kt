package ixvelio.app.remove.screen.removeobj.onboarding

import android.widget.ImageView
import android.widget.TextView
import ix.putBooleanPref
import ix.putIntPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.MediaStoreHost
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The super-erase walkthrough, from home's super-erase popup. */
@RunWith(RobolectricTestRunner::class)
class VelvaVelOnboardingActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    private val app get() = RuntimeEnvironment.getApplication() as IxveLioApplication

    @After
    fun tearDown() = AppTestSupport.endStart()

    /** Home, its super-erase popup's Try, and the walkthrough on its six samples. */
    private fun openWalkthrough(): VelvaVelOnboardingActivity {
        // The earlier introductions were shown on earlier runs: super erase's is next.
        app.putBooleanPref("first_launch", false)
        app.putBooleanPref("IS_PHOTO_COLLAGE_ONBOARDING_SHOWN", true)
        app.putBooleanPref("IS_AI_SKIN_ONBOARDING_SHOWN", true)
        app.putIntPref("VIDEO_ENHANCER_HOME_INSTRUCTION_STATUS", 1)
        shadowOf(app).grantPermissions(*PermissionHelper.getRequiredPermissions().toTypedArray())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil { app.getString(R.string.home_super_erase_popup_body) in AppTestSupport.screenTexts(home) })
        AppTestSupport.tap(home, app.getString(R.string.home_popup_try))
        val next = AppTestSupport.nextScreen()
        assertEquals(VelvaVelOnboardingActivity::class.java.name, next.component!!.className)

        val walkthrough = Robolectric.buildActivity(VelvaVelOnboardingActivity::class.java, next).setup().get()
        assertTrue(AppTestSupport.idleUntil { app.getString(R.string.super_erase_select_title) in AppTestSupport.screenTexts(walkthrough) })
        // The six bundled samples are shown.
        val samples = listOf(R.id.image1, R.id.image2, R.id.image3, R.id.image4, R.id.image5, R.id.image6)
        assertTrue(AppTestSupport.idleUntil { samples.all { walkthrough.findViewById<ImageView>(it).drawable != null } })
        return walkthrough
    }

    @Test
    fun homePopupOpensTheWalkthroughOnItsSamples() {
        val walkthrough = openWalkthrough()
        // Its toolbar's back leaves the walkthrough.
        AppTestSupport.tap(walkthrough, "Navigate up")
        assertTrue(walkthrough.isFinishing)
    }

    /** The first sample, its scan, and Remove: the result screen. */
    private fun openResult(): VelvaVelOnboardingActivity {
        val walkthrough = openWalkthrough()
        walkthrough.findViewById<ImageView>(R.id.image1).performClick()
        // The editor shows the sample's photo on its pad.
        assertTrue(AppTestSupport.idleUntil { walkthrough.findViewById<IxveLioPadView>(R.id.vSnapPad)?.image != null })
        // The sample's scan ends: its object is found and the scanning message closes.
        val scanning = app.getString(R.string.loading_scanning_object_message)
        assertTrue(AppTestSupport.idleUntil { walkthrough.findViewById<IxveLioPadView>(R.id.vSnapPad).detectedObjects.isNotEmpty() && scanning !in AppTestSupport.screenTexts(walkthrough) })
        walkthrough.findViewById<RemoveObjectButton>(R.id.vRemove).performClick()
        // After the removing state, the result shows the sample before and after.
        assertTrue(AppTestSupport.idleUntil { walkthrough.findViewById<ImageView>(R.id.img_after)?.drawable != null })
        assertTrue(app.getString(R.string.super_erase_result_title) in AppTestSupport.screenTexts(walkthrough))
        return walkthrough
    }

    @Test
    fun aSampleOpensTheEditorWhoseRemoveLeadsToTheResult() {
        val walkthrough = openResult()
        // Save puts the result in the gallery and shows the saved popup.
        val store = MediaStoreHost.install()
        walkthrough.findViewById<TextView>(R.id.save).performClick()
        assertTrue(AppTestSupport.idleUntil { app.getString(R.string.popup_saved_image_title) in AppTestSupport.screenTexts(walkthrough) })
        assertEquals(1, store.files().size)
    }

    @Test
    fun tryWithYourPhotoOpensThePickerForRemoveObject() {
        val walkthrough = openResult()
        AppTestSupport.tap(walkthrough, app.getString(R.string.super_erase_select_photo))
        // The own photo goes through the picker to remove object; the picker takes the walkthrough's place.
        val next = AppTestSupport.nextScreen()
        assertEquals(ImagePickerActivity::class.java.name, next.component!!.className)
        assertEquals("remove_object", next.getStringExtra("FEATURE"))
        assertTrue(walkthrough.isFinishing)
    }
}
