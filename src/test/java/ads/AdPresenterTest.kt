package ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdPresenterTest {

    @Test
    fun splashAdsThatFailToLoadLetTheSplashGoOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val presenter = AdPresenter()
        val done = ArrayList<String>()
        CoroutineScope(Dispatchers.Main).launch {
            presenter.showInterstitial(activity)
            done += "interstitial"
            presenter.showAppOpen(activity)
            done += "app open"
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("interstitial", "app open"), done)
    }

    @Test
    fun loadFailuresArriveOnTheMainThreadAfterLoadReturns() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var error: com.google.android.gms.ads.LoadAdError? = null
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
            activity,
            AdPresenter.SPLASH_INTERSTITIAL_UNIT_ID,
            com.google.android.gms.ads.AdRequest.Builder().build(),
            object : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(error2: com.google.android.gms.ads.LoadAdError) {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper())
                    error = error2
                }
            },
        )
        assertEquals(null, error)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.google.android.gms.ads.AdRequest.ERROR_CODE_NETWORK_ERROR, error?.code)
    }
}
