package settings.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.ActivityFlowCollector
import ix.AppUtilsKt
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun SettingActivity.collectAppEvents() {
    // Collects only while at least STARTED; stopping cancels collection and restarting begins it
    // again.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // the second argument selects the shared collector's behaviour
        AppUtilsKt.appEventFlow().collect(ActivityFlowCollector(this@collectAppEvents, 15))
    }
}
