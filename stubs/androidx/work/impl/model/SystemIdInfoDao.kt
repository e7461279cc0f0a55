// Stand-in for WorkManager's SystemIdInfoDao (androidx.work.impl.model): the system ids (alarm request codes) stored per
// work generation, in memory.
package androidx.work.impl.model

import app.home2.SystemIdInfo

class SystemIdInfoDao {
    private val rows = ArrayList<SystemIdInfo>()

    @Synchronized
    fun getSystemIdInfo(workSpecId: String, generation: Int): SystemIdInfo? =
        rows.firstOrNull { it.workSpecId == workSpecId && it.generation == generation }

    @Synchronized
    fun insertSystemIdInfo(systemIdInfo: SystemIdInfo) {
        rows.removeAll { it.workSpecId == systemIdInfo.workSpecId && it.generation == systemIdInfo.generation }
        rows.add(systemIdInfo)
    }
}
