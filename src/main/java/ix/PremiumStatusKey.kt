package ix

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.ext.dataStore
import kotlinx.coroutines.flow.first

/**
 * Whether the user has a premium plan, in the DataStore; written on every purchase check.
 */
val PREMIUM_STATUS_KEY = booleanPreferencesKey("PRO_USER")

/** Whether the user has a premium plan now: PREMIUM_STATUS_KEY as the last purchase check wrote it (absent: no). */
fun isPremiumUser(): Boolean =
    kotlinx.coroutines.runBlocking { ixvelio.app.remove.IxveLioApplication.instance.dataStore.data.first()[PREMIUM_STATUS_KEY] ?: false }
