/*
 * Keeps one lazily created preferences DataStore for the process, built the first time any Context
 * reads it.
 */
package app.ext

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

private var store: DataStore<Preferences>? = null

/**
 * The app's one preferences DataStore, in files/datastore/settings.preferences_pb.
 */
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(File::class.java) {
        // It is created under a lock on File's class object, so concurrent first reads create only
        // one store for the file.
        store ?: PreferenceDataStoreFactory.create {
            File(applicationContext.filesDir, "datastore/settings.preferences_pb")
        }.also { store = it }
    }
