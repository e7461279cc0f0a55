/*
 * Collects the shared app event flow only while the activity is at least started.
 * repeatOnLifecycle cancels collection on stop and restarts it on the next start.
 */
package settings.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import collector.ActivityFlowCollector
import ix.createPreferenceFlows as appEventFlow
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun SettingActivity.collectAppEvents() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // the second argument selects the shared collector's behaviour
        appEventFlow().collect(ActivityFlowCollector(this@collectAppEvents, 15))
    }
}
