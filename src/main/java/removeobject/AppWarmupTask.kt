/*
 * Runs an empty edit on the application's preferences DataStore, which loads it without changing
 * any key.
 */
package removeobject

import androidx.datastore.preferences.core.edit
import app.view.DisplayUtils
import ixvelio.app.remove.IxveLioApplication

/**
 * Work started when [VelvaVelUnlockDialog] is created.
 */
class AppWarmupTask() {
    suspend fun warmup() {
        DisplayUtils.dataStore(IxveLioApplication.instance).edit { }
    }
}
