// Stand-in for an R8-merged task of the AdColony SDK (kind 5: the heartbeat's next beat, scheduled by DispatchTask's
// heartbeat case after the timer's interval): runs the heartbeat's DispatchTask (its type 11) again.
package ad.bridge

import app.timer.CountdownTimer

class HeartbeatTask(@JvmField val kind: Int, @JvmField val heartbeat: Heartbeat, @JvmField val timer: CountdownTimer) : Runnable {
    override fun run() {
        DispatchTask(heartbeat, 11).run()
    }
}
