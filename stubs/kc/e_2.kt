// Stand-in for an R8-merged function class of Firebase datatransport (kc.e_2): the kind picks the query it runs on
// the event store's database; kind 28 reads the active transport contexts (loadActiveContexts).
package kc

import android.database.sqlite.SQLiteDatabase

class e_2(@JvmField val kind: Int) {
    fun apply(db: SQLiteDatabase): Any? {
        val contexts = ArrayList<qd.j>()
        db.rawQuery("SELECT distinct backend_name FROM transport_contexts", arrayOf()).use { cursor ->
            while (cursor.moveToNext()) contexts.add(qd.j(cursor.getString(0)))
        }
        return contexts
    }
}
