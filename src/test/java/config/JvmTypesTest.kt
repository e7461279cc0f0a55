/*
 * Loads a map of JSON strings into the app's keyed config through setDefaults, then checks how
 * JvmTypes.get and CounterManager turn those strings into AdsConfig and PremiumPlan values or
 * null. Each test sets its own map first, so reads see only the keys given there. The teardown
 * ends the Application's start between tests.
 */
package config

import app.billing.CounterManager
import com.bumptech.glide.c_2
import ixvelio.app.remove.AppTestSupport
import ixvelio.app.remove.ads.admob.AdsConfig
import ixvelio.app.remove.data.PremiumPlan
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JvmTypesTest {
    @After
    fun tearDown() = AppTestSupport.endStart()

    /**
     * Each value is wrapped in a JSONObject keyed by name. Only this map varies between calls, and
     * the other arguments stay fixed.
     */
    private fun setDefaults(values: Map<String, String>) {
        c_2.p().f.c(pi.e_2(JSONObject(values), Date(0L), JSONArray(), JSONObject(), 0L))
    }

    @Test
    fun readsJsonValuesIntoTheirClasses() {
        setDefaults(
            mapOf(
                "ADS_CONFIG" to """{"show_splash_ad_percent": 30, "splash_ad_type": "app_open"}""",
                "PREMIUM_PLANS" to """[{"product_id": "premium_monthly", "show": true, "count": 3}, {"product_id": "premium_yearly"}]""",
            )
        )
        val ads = JvmTypes.get(AdsConfig::class.java, "ADS_CONFIG")
        assertEquals(AdsConfig(30, "app_open"), ads)
        assertFalse(ads!!.shouldShowInterAd)
        // The yearly plan has no show or count in its JSON, and both come back as null rather than
        // as defaults.
        assertEquals(
            listOf(PremiumPlan("premium_monthly", true, 3), PremiumPlan("premium_yearly", null, null)),
            CounterManager.getPremiumPlans(),
        )
    }

    @Test
    fun unsetOrMalformedValuesGiveNull() {
        // Malformed JSON under a key gives null rather than throwing, the same result as a key
        // that was never set.
        setDefaults(mapOf("ADS_CONFIG" to "not json"))
        assertNull(JvmTypes.get(AdsConfig::class.java, "ADS_CONFIG"))
        assertNull(JvmTypes.get(AdsConfig::class.java, "NO_SUCH_KEY"))
        // PREMIUM_PLANS and the watermark setting are absent from this map, so both read as null.
        assertNull(CounterManager.getPremiumPlans())
        assertNull(CounterManager.config().enableWaterMark)
    }
}
