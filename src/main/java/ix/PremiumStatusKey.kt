package ix

import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Whether the user has a premium plan, in the DataStore; written on every purchase check.
 */
val PREMIUM_STATUS_KEY = booleanPreferencesKey("PRO_USER")
