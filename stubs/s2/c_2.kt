// Stand-in for Firebase messaging's R8-renamed proxy-notification helper (s2.c_2): k hands the app's notifications to Play
// services (the notification delegate), v takes them back.
package s2

import android.app.NotificationManager

object c_2 {
    @JvmStatic
    fun k(notificationManager: NotificationManager) {
        notificationManager.notificationDelegate = "com.google.android.gms"
    }

    @JvmStatic
    fun v(notificationManager: NotificationManager) {
        notificationManager.notificationDelegate = null
    }
}
