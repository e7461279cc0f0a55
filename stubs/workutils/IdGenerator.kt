// Stand-in for WorkManager's IdGenerator (androidx.work.impl.utils, R8 moved): the next alarm request code, a counter kept
// in the database's preferences ("next_alarm_manager_id"), wrapping to 0 past Int.MAX_VALUE.
package workutils

import androidx.work.impl.WorkDatabase

class IdGenerator(private val workDatabase: WorkDatabase) {
    fun nextAlarmManagerId(): Int {
        val preferences = workDatabase.preferences
        val id = (preferences["next_alarm_manager_id"] ?: 0L).toInt()
        preferences["next_alarm_manager_id"] = if (id == Int.MAX_VALUE) 0L else id + 1L
        return id
    }
}
