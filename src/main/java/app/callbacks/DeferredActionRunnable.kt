/*
 * Runs one deferred action picked by id, with p and q as untyped payloads and paused as a flag
 * that each branch reads in its own way. Id 0 passes the payloads to f2_2.c. Id 1 reads a
 * transition callback from one of two b2_2 values. Any other id writes a preference and adjusts
 * the notification delegate, then completes a task.
 */
package app.callbacks

import android.app.NotificationManager
import android.content.Context
import android.os.Binder

import androidx.fragment.app.b2_2

import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.c5_2
import com.inmobi.media.f2_2

import t.f_2

class DeferredActionRunnable(val id: Int, val p: Any?, val q: Any?, val paused: Boolean) : Runnable {

    /**
     * The caller supplies two b2_2 values, which become p and q in that order, and the id is fixed
     * at 1.
     */
    constructor(b2_2: b2_2, b2_22: b2_2, paused: Boolean, f_2: f_2) : this(
        1,
        b2_2,
        b2_22,
        paused
    )

    override fun run() {
        when (id) {
            0 -> f2_2.c(p as String?, paused, q as c5_2?)
            1 -> {
                val b2_2 = p as b2_2
                val b2_22 = q as b2_2
                val inFragment = b2_2.c
                val outFragment = b2_22.c
                if (paused) {
                    outFragment.enterTransitionCallback
                } else {
                    inFragment.enterTransitionCallback
                }
            }
            else -> {
                // marks proxy notifications as initialized and updates the notification delegate
                val context: Context = p as Context
                val taskCompletionSource = q as TaskCompletionSource<Void?>
                // The finally block completes the task with null even if a step throws. Waiters
                // are always released, while the exception still propagates.
                try {
                    // The preference and the delegate are changed only when the caller's uid
                    // matches this app's uid.
                    if (Binder.getCallingUid() == context.applicationInfo.uid) {
                        val sharedPreferences = (context.applicationContext ?: context)
                            .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        val edit = sharedPreferences.edit()
                        edit.putBoolean("proxy_notification_initialized", true)
                        // apply() writes the preference asynchronously, so the next steps do not
                        // wait for disk.
                        edit.apply()
                        val systemService = context.getSystemService(NotificationManager::class.java)
                        // When paused is true, k runs unconditionally. When it is false, v runs
                        // only if the current delegate equals the literal package name.
                        if (paused) {
                            s2.c_2.k(systemService)
                        } else if ("com.google.android.gms" == systemService.notificationDelegate) {
                            s2.c_2.v(systemService)
                        }
                    } else {
                        context.packageName
                    }
                } finally {
                    taskCompletionSource.trySetResult(null)
                }
            }
        }
    }
}
