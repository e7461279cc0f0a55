/*
 * Tests the restyle screen end to end, and checks how the sky, restyle, AI skin, AI art and AI
 * hair screens behave with no server. Each test writes a solid-colour PNG to
 * AppRepository.resultImagePath(), builds the activity under Robolectric and polls view or
 * view-model state with AppTestSupport.idleUntil before asserting. The first class saves into the
 * store from MediaStoreHost.install(). The second class runs every test under the noServer class
 * rule, so the screens' requests fail. Both classes call AppTestSupport.endStart after each test.
 */
package ixvelio.app.remove.screen.restyle

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.billing.AppRepository
import app.dialog.SaveFinishDialogFragment
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.MediaStoreHost
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Restyle opens on the photo: the server's first style applied, another picked in the effects list, saved. */
@RunWith(RobolectricTestRunner::class)
class RestyleActivityTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun thePhotoIsRestyledInThePickedStyleAndSaved() {
        // The property is read only for its side effect, before the activity is built; its value
        // is dropped.
        AppTestSupport.server
        // The store is installed before the screen exists, so the save at the end lands in it and
        // files() can count it.
        val store = MediaStoreHost.install()
        // A single flat colour means any one pixel shows whether a style changed the image; (30,
        // 20) is the centre of this 60 x 40 bitmap.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF80A040.toInt()) }
        // PNG is lossless, so the centre pixel read back from this file keeps the exact colour
        // that the first inequality check below compares against.
        File(AppRepository.resultImagePath()).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = Robolectric.buildActivity(RestyleActivity::class.java).setup().get()
        // The Done button becomes enabled only once the first style has been applied. The 30 s
        // limit allows for the server round trip, and the boolean result is asserted so a timeout
        // fails the test.
        assertTrue(AppTestSupport.idleUntil(30_000) { activity.binding.bottomBar.btnDone.isEnabled })
        // This reads the centre pixel of whatever the snap pad shows at the moment of the call,
        // and assumes the pad holds a BitmapDrawable.
        fun shown() = (activity.binding.vSnapPad.drawable as BitmapDrawable).bitmap.getPixel(30, 20)
        val poster = shown()
        // A centre pixel that differs from the photo's proves that a style was applied before any
        // row was touched.
        assertNotEquals(photo.getPixel(30, 20), poster)
        // The effects list (ValueDispatcher's restyle case): a row per server style, the first picked.
        val rows = activity.binding.rvStyles
        // The count of two matches the styles the test server returns, so index 1 below is the
        // second style.
        assertEquals(2, rows.childCount)
        assertTrue(rows.getChildAt(0).isSelected)
        rows.getChildAt(1).performClick()
        // Both conditions are required: a changed pixel alone could be read while the view model
        // still reports loading, and a finished load alone could still show the first style.
        assertTrue(AppTestSupport.idleUntil(30_000) { !activity.viewModel.uiState.value.loading && shown() != poster })
        // The second row's id as the test server names it.
        assertEquals("duotone", activity.viewModel.uiState.value.selectedStyleId)
        assertEquals(View.VISIBLE, activity.binding.btnCompare.visibility)
        activity.binding.bottomBar.btnDone.performClick()
        // The save ends by showing SaveFinishDialogFragment. The file count is checked only after
        // that, so exactly one file means one save.
        assertTrue(AppTestSupport.idleUntil { activity.supportFragmentManager.fragments.any { it is SaveFinishDialogFragment } })
        assertEquals(1, store.files().size)
    }
}

/** With no server: the sky, restyle and AI skin screens each say there is no connection (their requests' IOException branch, error 1600); AI art's and AI hair's lists can't load. */
@RunWith(RobolectricTestRunner::class)
class NoServerScreensTest {
    companion object {
        /**
         * As a class rule, the no-server setup holds for every test in this class.
         */
        @ClassRule @JvmField
        val noServer = AppTestSupport.noServer()
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun skyRestyleAndSkinShowTheNoConnectionDialog() {
        // One photo serves all three screens in the loop, since each of them reads the same result
        // path.
        val photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0A080.toInt()) }
        File(AppRepository.resultImagePath()).outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The activities are wrapped in lambdas, so each is built only when the loop reaches it,
        // after the previous screen's dialog has been checked.
        val screens = listOf<() -> app.home.BaseActivity>(
            { Robolectric.buildActivity(ixvelio.app.remove.screen.skywizard.SkyWizardActivity::class.java).setup().get() },
            { Robolectric.buildActivity(RestyleActivity::class.java).setup().get() },
            { Robolectric.buildActivity(ixvelio.app.remove.screen.aiskin.AiSkinActivity::class.java).setup().get() },
        )
        for (open in screens) {
            val activity = open()
            // The class's simple name is the assertion message, so a failure names the screen that
            // never showed the dialog. The dialog must carry exactly this text.
            assertTrue(activity.javaClass.simpleName, AppTestSupport.idleUntil(30_000) { activity.supportFragmentManager.fragments.any { (it as? app.dialog.ActionDialog)?.message == "No internet connection" } })
        }
    }

    /** AI art's styles can't load: its error dialog's Close closes the screen. */
    @Test
    fun aiArtStylesThatDoNotLoadCloseTheScreen() {
        // AI art takes its input from the scaled image path rather than the result path, so the
        // input is written there with the aiart package's gradient helper.
        ixvelio.app.remove.screen.aiart.gradient(File(AppRepository.scaledImagePath()))
        val activity = Robolectric.buildActivity(ixvelio.app.remove.screen.aiart.AiArtActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(30_000) { activity.supportFragmentManager.fragments.any { it is app.errordialog.ErrorContentDialog } })
        AppTestSupport.tap(activity, "Close")
        // isFinishing is checked straight after the tap with no wait, so Close has to finish the
        // activity synchronously.
        assertTrue(activity.isFinishing)
    }

    /** AI hair's hairstyles can't load: "Hairstyles unavailable", whose Close closes the screen. */
    @Test
    fun aiHairHairstylesThatDoNotLoadCloseTheScreen() {
        val activity = Robolectric.buildActivity(ixvelio.app.remove.screen.aihair.AiHairActivity::class.java).setup().get()
        assertTrue(AppTestSupport.idleUntil(30_000) { "Hairstyles unavailable" in AppTestSupport.screenTexts(activity) })
        AppTestSupport.settle(activity)
        AppTestSupport.tap(activity, "Close")
        assertTrue(activity.isFinishing)
    }
}
