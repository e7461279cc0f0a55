// Stand-in for Firebase datatransport's SQLiteEventStore under its R8-renamed name (xd.i_2): a the database, b the
// wall clock (c = now in ms), d the store's config (d = the age after which events are dropped), c runs a query
// function on the database, g records dropped events per transport.
package xd

import android.database.sqlite.SQLiteDatabase

class i_2(
    private val database: SQLiteDatabase,
    @JvmField val b: Clock,
    @JvmField val d: Config,
) {
    fun interface Clock { fun c(): Long }

    class Config(@JvmField val d: Long)

    /** Dropped-event counts per (transport, reason), as logged. */
    val dropped = HashMap<Pair<String, td.c_2>, Long>()

    fun a(): SQLiteDatabase = database

    fun c(query: kc.e_2): Any? = query.apply(a())

    fun g(count: Int, transportName: String, reason: td.c_2) {
        val key = transportName to reason
        dropped[key] = (dropped[key] ?: 0L) + count
    }
}
