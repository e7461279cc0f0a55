/*
 * Checks the ad layer through the app's Koin graph under Robolectric. With the GDPR flag on,
 * consent still allows ads and the ad manager reports ready. Interstitial and splash ads that fail
 * to load still call back or return, so callers are not left waiting. Each test drives the main
 * looper with AppTestSupport.idleUntil until the awaited result is in, and tearDown calls
 * AppTestSupport.endStart after each one.
 */
package ads

import android.app.Activity
import app.remove.handlers.ConsentManager
import com.bumptech.glide.c_2
import ixvelio.app.remove.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsConsentTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    @Test
    fun withGdprOnAdsAreAllowedWhereNoConsentIsRequired() {
        val defaults = c_2.p().f.container!!.a
        defaults.put("IS_GDPR_ENABLED", "true")
        try {
            assertTrue(c_2.p().c("IS_GDPR_ENABLED"))
            assertTrue(GlobalContext.get().get<ConsentManager>().isAdsAllowed)
            assertTrue(GlobalContext.get().get<AdManager>().isReady())
        } finally {
            // Put back in finally, so the flag is turned off again even when an assertion fails.
            defaults.put("IS_GDPR_ENABLED", "false")
        }
    }

    @Test
    fun anInterstitialThatFailsToLoadReportsNotWatched() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // watched stays null until the callback runs, which lets idleUntil tell when it has; false
        // means not watched.
        var watched: Boolean? = null
        GlobalContext.get().get<AdManager>().showInterstitialAd(activity) { watched = it }
        AppTestSupport.idleUntil { watched != null }
        assertEquals(false, watched)
    }

    @Test
    fun splashAdsThatFailToLoadLetTheSplashGoOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splashAds = GlobalContext.get().get<AdManager>().splashAdController
        var returned = 0
        // MainScope runs on the main looper that idleUntil drives; returned reaches 2 only if both
        // suspend calls come back.
        MainScope().launch {
            splashAds.showInterstitial(activity)
            returned++
            splashAds.showAppOpen(activity)
            returned++
        }
        assertTrue(AppTestSupport.idleUntil { returned == 2 })
    }
}
