package app.dialog

import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.edit
import app.ext.dataStore
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.c_2
import ixvelio.app.remove.AppTestSupport
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The daily-limit sheet, shown as the editor shows it once "editor_preview" reached DAILY_LIMIT_USAGE_CONFIG's limit. */
@RunWith(RobolectricTestRunner::class)
class DailyLimitDialogFragmentTest {
    private lateinit var activity: FragmentActivity
    private lateinit var dialog: DailyLimitDialogFragment

    @Before
    fun setUp() {
        val values = mapOf("DAILY_LIMIT_USAGE_CONFIG" to """{"editor_preview": 3}""", "SHOW_WATCH_ADS_OPTION" to "true")
        c_2.p().f.c(pi.e_2(JSONObject(values), Date(0L), JSONArray(), JSONObject(), 0L))
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog = DailyLimitDialogFragment()
        dialog.arguments = bundleOf("service" to "editor_preview", "media_type" to "photo")
        dialog.show(activity.supportFragmentManager, null)
        AppTestSupport.settle(activity)
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun showsTheLimitAndAFailedAdLeavesItOpenWithAWarning() {
        val texts = AppTestSupport.screenTexts(activity)
        assertTrue(texts.toString(), "You have used 3/3 free edits today." in texts)
        assertTrue("Earn 3 more edits" in texts)
        // No rewarded ad loads here: the sheet stays, and the user is told the ad was not watched.
        // Clicked and idled at once (a tap idles long enough for the toast to time out).
        (dialog.getBinding().h as android.view.View).performClick()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(AppTestSupport.screenTexts(activity).toString(), "The ad was not watched to the end" in AppTestSupport.screenTexts(activity))
        assertTrue(dialog.isAdded)
    }

    @Test
    fun aCountPastTheLimitLimitsNothingWhileTheAppIsAlwaysEnabled() {
        // Five saves counted in the store, past the limit of 3; as given, ix.isAlwaysEnabled() holds, so no limit applies.
        kotlinx.coroutines.runBlocking { ix.updateSaveCounter(ixvelio.app.remove.data.SaveCounter(0L, 5, 0)) }
        val intent = app.premium.PremiumPlanIntents.createIntent(activity, "test")
        val viewModel = Robolectric.buildActivity(ixvelio.app.remove.screen.premium.PremiumPlanActivity::class.java, intent).setup().get().viewModel
        try {
            assertTrue(AppTestSupport.idleUntil { viewModel.counter?.editorPreview == 5 })
            assertTrue(!app.home.PremiumViewModel.isLimitReached(viewModel, "editor_preview"))
        } finally {
            // The store outlives the test: the count goes again.
            kotlinx.coroutines.runBlocking { activity.dataStore.edit { it.remove(ix.savingCounterKey) } }
        }
    }

    @Test
    fun removeLimitOpensThePremiumScreen() {
        AppTestSupport.tap(activity, "Remove limit")
        val next = AppTestSupport.nextScreen()
        assertEquals("ixvelio.app.remove.screen.premium.PremiumPlanActivity", next.component?.className)
        assertEquals("daily_limit_popup", next.getStringExtra("source"))
        AppTestSupport.idleUntil { !dialog.isAdded }
        assertTrue(!dialog.isAdded)
    }
}
