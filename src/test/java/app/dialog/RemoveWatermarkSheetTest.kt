/*
 * Opens the remove-watermark sheet over PremiumPlanActivity through FragmentAction kind 0 and
 * checks its two ways out. Go Pro starts the premium screen with source remove_watermark_popup.
 * Watch an ad stores disable_watermark_by_watch_ads and closes the sheet. openSheet sets
 * SHOW_WATCH_ADS_OPTION to true before building the screen, and checks that all three texts are
 * shown before it returns.
 */
package app.dialog

import android.view.View
import app.home.FragmentAction
import app.premium.PremiumPlanIntents
import com.bumptech.glide.c_2
import ix.getBooleanPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The remove-watermark sheet, opened as a screen's watermark tap opens it (FragmentAction kind 0). */
@RunWith(RobolectricTestRunner::class)
class RemoveWatermarkSheetTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    private fun openSheet(): PremiumPlanActivity {
        c_2.p().f.c(pi.e_2(JSONObject(mapOf("SHOW_WATCH_ADS_OPTION" to "true")), Date(0L), JSONArray(), JSONObject(), 0L))
        val intent = PremiumPlanIntents.createIntent(RuntimeEnvironment.getApplication(), "test")
        val activity = Robolectric.buildActivity(PremiumPlanActivity::class.java, intent).setup().get()
        // The action is invoked with a new View, standing for the tapped view.
        FragmentAction(activity, 0).invoke(View(activity))
        AppTestSupport.settle(activity)
        assertTrue(AppTestSupport.screenTexts(activity).containsAll(listOf("Remove watermark", "Go Pro", "Watch an ad")))
        return activity
    }

    @Test
    fun goProOpensThePremiumScreen() {
        val activity = openSheet()
        AppTestSupport.tap(activity, "Go Pro")
        assertEquals("remove_watermark_popup", AppTestSupport.nextScreen().getStringExtra("source"))
    }

    @Test
    fun theAdStepSendsTheOneTimeRemovalAndCloses() {
        val activity = openSheet()
        AppTestSupport.tap(activity, "Watch an ad")
        // The sheet's callback hands on the one-time removal whatever the ad reported (as the code reads), and stores it.
        assertTrue(ixvelio.app.remove.IxveLioApplication.instance.getBooleanPref("disable_watermark_by_watch_ads", false))
        // The sheet's title missing from the screen texts shows that the sheet closed.
        assertTrue("Remove watermark" !in AppTestSupport.screenTexts(activity))
    }
}
