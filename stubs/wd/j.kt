// Stand-in for Firebase datatransport's WorkInitializer under its R8-renamed name (wd.j): b the event store, c the
// work scheduler (a schedules uploads for a transport context).
package wd

class j(@JvmField val b: Any?, @JvmField val c: Scheduler) {
    fun interface Scheduler { fun a(context: qd.j, attempt: Int, force: Boolean) }
}
