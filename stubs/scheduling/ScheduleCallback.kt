// Stand-in for an R8-merged Firebase transport schedule callback (scheduling.ScheduleCallback, built with a kind
// number): told when an event was scheduled (a null error) or failed. Kind 20 is the sessions event's, which only
// notes a failure.
package scheduling

class ScheduleCallback(@JvmField val kind: Int) {
    @JvmField var lastError: Exception? = null

    fun onSchedule(error: Exception?) {
        lastError = error
    }
}
