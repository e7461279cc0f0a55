// Stand-in for androidx.sqlite's R8-renamed FrameworkSQLiteDatabase (sqlite-framework is served only as an
// AAR): the SupportSQLiteDatabase view of a platform SQLiteDatabase; database is the wrapped one, query(sql)
// its rows.
package sqlite

import android.database.sqlite.SQLiteDatabase

class SqliteDatabaseWrapper(@JvmField val database: SQLiteDatabase) {
    /** query(sql): the rows of [sql] (no arguments) from the wrapped database. */
    fun query(sql: String): android.database.Cursor = database.rawQuery(sql, null)
}

/** FrameworkSQLiteOpenHelper's DBRefHolder: the wrapper last made for the helper's database. */
class DbRefHolder(@JvmField var value: SqliteDatabaseWrapper?)
