/*
 * Schedules and cancels exact wake-up alarms that start SystemAlarmService with a delay-met action
 * for one generation of a work item. setDelayAlarm looks up the stored system id for the work
 * item; if one exists, it cancels the alarm under that id and schedules anew. Otherwise it
 * allocates an id, stores the mapping and then schedules. The system id serves as the
 * PendingIntent request code, so cancelDelayAlarm matches an alarm only when given the same id
 * with the same action and component.
 */
package seltenex

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.AlarmManagerCompat

import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemalarm.SystemAlarmService
import androidx.work.s_2

import com.airbnb.lottie.m_2

import app.home2.SystemIdInfo
import app.home2.WorkGenerationalId
import workmodel.getSystemIdInfo
import workutils.IdGenerator

object AlarmUtils {
    init {
        s_2.b("Alarms")
    }

    @JvmStatic
    fun setDelayAlarm(
        context: Context,
        workDatabase: WorkDatabase,
        workGenerationalId: WorkGenerationalId,
        triggerAt: Long,
    ) {
        val systemIdInfoDao = workDatabase.s()
        // Reusing the stored mapping keeps the request code of the alarm being replaced.
        val info = systemIdInfoDao.getSystemIdInfo(workGenerationalId)
        if (info != null) {
            val alarmId = info.systemId
            // Cancelling first under the same id leaves at most one pending alarm for this id and
            // intent.
            AlarmUtils.cancelDelayAlarm(context, workGenerationalId, alarmId)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val alarmIntent = Intent(context, SystemAlarmService::class.java)
            alarmIntent.action = "ACTION_DELAY_MET"
            DelayMetCommands.putWorkGenerationalId(alarmIntent, workGenerationalId)
            val pendingIntent = PendingIntent.getService(
                context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // If the alarm service is unavailable, no alarm is set and no error is raised.
            alarmManager?.let { manager ->
                AlarmManagerCompat.setExactAndAllowWhileIdle(manager, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        } else {
            val helper = IdGenerator(workDatabase)
            // the next id is taken inside a database transaction
            val nextAlarmManagerId = (workDatabase.n(m_2(helper, 3)) as Number).toInt()
            // Storing the new id with the work spec id and generation makes later calls for this
            // work take the first branch.
            val systemIdInfo = SystemIdInfo(workGenerationalId.workSpecId, workGenerationalId.generation, nextAlarmManagerId)
            systemIdInfoDao.insertSystemIdInfo(systemIdInfo)
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
            val alarmIntent = Intent(context, SystemAlarmService::class.java)
            alarmIntent.action = "ACTION_DELAY_MET"
            DelayMetCommands.putWorkGenerationalId(alarmIntent, workGenerationalId)
            val pendingIntent =
                PendingIntent.getService(
                    context,
                    nextAlarmManagerId,
                    alarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // If the alarm service is unavailable here, the id mapping has already been stored
            // even though no alarm is set.
            alarmManager?.let { manager ->
                AlarmManagerCompat.setExactAndAllowWhileIdle(manager, AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
            }
        }
    }

    @JvmStatic
    fun cancelDelayAlarm(context: Context, workGenerationalId: WorkGenerationalId, alarmId: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager?
        val alarmIntent = Intent(context, SystemAlarmService::class.java)
        alarmIntent.action = "ACTION_DELAY_MET"
        DelayMetCommands.putWorkGenerationalId(alarmIntent, workGenerationalId)
        val pendingIntent =
            PendingIntent.getService(
                context,
                alarmId,
                alarmIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            )
        // With FLAG_NO_CREATE, getService returns null when no matching PendingIntent exists, so
        // cancelling an alarm that was never set does nothing.
        pendingIntent?.let { pendingIntent ->
            alarmManager?.let { alarmManager ->
                alarmManager.cancel(pendingIntent)
            }
        }
    }
}
