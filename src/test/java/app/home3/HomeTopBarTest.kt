/*
 * Follows the launcher path into home. With onboarding marked shown, the splash must route to
 * HomeComposeActivity, which is then built from that routed intent. Once home lists its first
 * tool, the test checks the transparent status bar. It then drags the list upward until the Pro
 * label appears and taps it. The premium screen must open with source home_pro_icon. The server is
 * started once for the whole class, not per test.
 */
package app.home3

import android.graphics.Color
import ix.putBooleanPref
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Home from the launcher: its host's transparent system bars, and the sticky top bar's Pro button once the list has scrolled. */
@RunWith(RobolectricTestRunner::class)
class HomeTopBarTest {
    companion object {
        @BeforeClass @JvmStatic
        fun startServer() {
            AppTestSupport.server
        }
    }

    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun homeHasTransparentBarsAndTheScrolledTopBarsProButtonOpensPremium() {
        val app = RuntimeEnvironment.getApplication() as IxveLioApplication
        // Written before the splash is built, so the route the splash picks already sees
        // onboarding as shown.
        app.putBooleanPref("IS_ONBOARDING_SHOWN", true)
        Robolectric.buildActivity(ixvelio.app.remove.screen.splash.SplashScreenActivity::class.java).setup()
        val homeIntent = AppTestSupport.nextScreen()
        assertEquals(HomeComposeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, homeIntent).setup().get()
        // Waiting for a known item title makes sure the Compose content has composed before the
        // window and drag checks.
        assertTrue(AppTestSupport.idleUntil { "Remove object" in AppTestSupport.screenTexts(home) })
        assertEquals(Color.TRANSPARENT, home.window.statusBarColor)

        // Read from resources so that the wait and the tap use exactly the label's text.
        val pro = app.getString(R.string.premium_plan_label_pro)
        // Drags from 80% down to 10% of the screen height, a swipe up that scrolls the list far
        // enough for the sticky top bar to show Pro.
        AppTestSupport.drag(home, 0.5f, 0.8f, 0.5f, 0.1f)
        assertTrue(AppTestSupport.idleUntil { pro in AppTestSupport.screenTexts(home) })
        AppTestSupport.tap(home, pro)
        val premium = AppTestSupport.nextScreen()
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("home_pro_icon", premium.getStringExtra("source"))
    }
}
