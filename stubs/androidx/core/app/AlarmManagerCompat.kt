// Stand-in for androidx.core's AlarmManagerCompat (an Android-only AAR): an exact alarm that fires while idle.
package androidx.core.app

import android.app.AlarmManager
import android.app.PendingIntent

object AlarmManagerCompat {
    @JvmStatic
    fun setExactAndAllowWhileIdle(alarmManager: AlarmManager, type: Int, triggerAtMillis: Long, operation: PendingIntent) {
        alarmManager.setExactAndAllowWhileIdle(type, triggerAtMillis, operation)
    }
}
