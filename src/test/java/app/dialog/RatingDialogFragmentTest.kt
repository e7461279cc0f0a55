/*
 * Opens the rating dialog from SettingActivity's rate item and drives it through its binding. A
 * rate press with no star selected shows the no-rating toast. After the fifth star, rate sends an
 * ACTION_VIEW intent for the store listing and records submitted_rating as true in the app's
 * preferences.
 */
package app.dialog

import android.content.Intent
import ix.getBooleanPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.setting.SettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Settings' "Rate us" opens the rating dialog: rate with no star asks for one, five stars open the store listing. */
@RunWith(RobolectricTestRunner::class)
class RatingDialogFragmentTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun rateAsksForAStarThenFiveStarsOpenTheStore() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        AppTestSupport.tap(settings, settings.getString(R.string.setting_rate))
        AppTestSupport.settle(settings)
        // settle lets the fragment transaction run, so the dialog can then be found by its tag.
        val dialog = settings.supportFragmentManager.findFragmentByTag("RatingDialogFragment") as RatingDialogFragment
        val binding = dialog.binding!!
        binding.btnRate!!.performClick()
        assertEquals(settings.getString(R.string.popup_rating_toast_no_rating), ShadowToast.getTextOfLatestToast())
        binding.btnStar5!!.performClick()
        binding.btnRate!!.performClick()
        // The intent the rate press started.
        val store = AppTestSupport.nextScreen()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=ixvelio.app.remove", store.dataString)
        assertTrue(IxveLioApplication.instance.getBooleanPref("submitted_rating", false))
    }
}
