// Stand-in for WorkManager's WorkDatabase (androidx.work.impl, R8 names s and n): its SystemIdInfo table and its
// preference counters, held in memory (the WorkManager stand-in keeps no database); n(callable) runs it as one transaction.
package androidx.work.impl

import androidx.work.impl.model.SystemIdInfoDao
import java.util.concurrent.Callable

class WorkDatabase {
    private val systemIdInfoDao = SystemIdInfoDao()

    @JvmField
    val preferences = HashMap<String, Long>()

    fun s(): SystemIdInfoDao = systemIdInfoDao

    @Synchronized
    fun <V> n(callable: Callable<V>): V = callable.call()
}
