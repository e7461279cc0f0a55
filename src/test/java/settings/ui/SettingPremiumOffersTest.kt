package settings.ui

import android.view.View
import ix.setActiveSubscription
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.screen.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The settings screen offers premium to a free user and stops once the DataStore holds a subscription. */
@RunWith(RobolectricTestRunner::class)
class SettingPremiumOffersTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() {
        // The DataStore outlives the test in this process: the next test starts unpaid.
        runBlocking { setActiveSubscription(false) }
        AppTestSupport.endStart()
    }

    @Test
    fun aSubscriberIsNotOfferedPremium() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val banner = settings.binding.premiumBanner
        AppTestSupport.settle(settings)
        assertEquals(View.VISIBLE, banner.visibility)

        runBlocking { setActiveSubscription(true) }
        assertTrue(AppTestSupport.idleUntil { banner.visibility == View.GONE })
        assertEquals(View.GONE, settings.binding.rows[3].visibility)
    }
}
