// Stand-ins for Firebase Crashlytics' R8-renamed controller (Firebase is not served): j the owner holding it
// (c), m_2 CrashlyticsController (b(controller) finishes its open sessions, l its report coordinator, whose
// s(executor, session) sends the waiting reports, none here; p the unsent-reports-handled task).
package gg

import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

class j(@JvmField val c: Any?)

class m_2 {
    class Reports {
        fun s(executor: Executor, sessionId: String?) {}
    }

    @JvmField val l = Reports()
    @JvmField val p = TaskCompletionSource<Void?>()

    companion object {
        @JvmStatic
        fun b(controller: m_2) {}
    }
}
