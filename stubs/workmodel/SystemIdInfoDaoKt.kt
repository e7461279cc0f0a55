// Stand-in for WorkManager's SystemIdInfoDao extension (androidx.work.impl.model.SystemIdInfoDaoKt, R8 moved): the
// system id stored for a generational id.
package workmodel

import androidx.work.impl.model.SystemIdInfoDao
import app.home2.SystemIdInfo
import app.home2.WorkGenerationalId

fun SystemIdInfoDao.getSystemIdInfo(id: WorkGenerationalId): SystemIdInfo? = getSystemIdInfo(id.workSpecId, id.generation)
