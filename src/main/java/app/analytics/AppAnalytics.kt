package app.analytics

import app.ext.dataStore
import com.google.firebase.analytics.FirebaseAnalytics
import ix.PREMIUM_STATUS_KEY
import ix.orFalse
import ixvelio.app.remove.IxveLioApplication
import kotlinx.coroutines.flow.first

/**
 * Analytics user properties of the app.
 */
object AppAnalytics {
    /**
     * Tags the analytics user as premium or not, from the premium flag stored in the DataStore.
     */
    suspend fun setPremiumUserProperty() {
        val app = IxveLioApplication.instance
        val isPremium = app.dataStore.data.first()[PREMIUM_STATUS_KEY].orFalse()
        FirebaseAnalytics.getInstance(app).setUserProperty("is_premium", isPremium.toString())
    }
}
