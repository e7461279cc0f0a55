// Stand-in for WorkManager's SystemIdInfo (androidx.work.impl.model, R8 moved it into app.home2): the system id (alarm
// request code) of one generation of a work spec.
package app.home2

data class SystemIdInfo(val workSpecId: String, val generation: Int, @JvmField val systemId: Int)
