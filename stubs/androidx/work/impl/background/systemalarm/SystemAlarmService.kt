// Stand-in for WorkManager's SystemAlarmService: the service a work's delay alarm is sent to. The WorkManager stand-in runs
// enqueued work at once, so no delay command reaches it; it binds to nothing.
package androidx.work.impl.background.systemalarm

import android.app.Service
import android.content.Intent
import android.os.IBinder

class SystemAlarmService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
