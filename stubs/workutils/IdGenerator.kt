// Stand-in for WorkManager's IdGenerator (androidx.work.impl.utils, R8 moved): the next alarm request code, a counter kept
// in the database's preferences ("next_alarm_manager_id"), wrapping to 0 past Int.MAX_VALUE; and the next JobScheduler id
// ("next_job_scheduler_id"), started again at the range's start when it falls outside the range.
package workutils

import androidx.work.impl.WorkDatabase

class IdGenerator(private val workDatabase: WorkDatabase) {
    fun nextAlarmManagerId(): Int {
        val preferences = workDatabase.preferences
        val id = (preferences["next_alarm_manager_id"] ?: 0L).toInt()
        preferences["next_alarm_manager_id"] = if (id == Int.MAX_VALUE) 0L else id + 1L
        return id
    }

    fun nextJobSchedulerIdWithRange(minInclusive: Int, maxInclusive: Int): Int {
        val preferences = workDatabase.preferences
        var id = (preferences["next_job_scheduler_id"] ?: 0L).toInt()
        preferences["next_job_scheduler_id"] = if (id == Int.MAX_VALUE) 0L else id + 1L
        if (id < minInclusive || id > maxInclusive) {
            preferences["next_job_scheduler_id"] = minInclusive + 1L
            id = minInclusive
        }
        return id
    }
}
