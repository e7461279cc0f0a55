/*
 * Keeps the collage's filter items in the SQLite table CollageLutItem. Each item is one row, keyed
 * by its place in the list, so loadCollageItems returns the items in the order saveCollageItems
 * received them. Every method first runs table(), because the database's open delegate creates
 * only EnhanceVideoTask. Each method then does its work on a connection through Room's
 * performSuspending. Calling loadTemplateLayouts before a save keeps rows from a longer earlier
 * list from lingering.
 */
package ixvelio.app.remove.repository.room

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ixvelio.app.remove.network.model.LUTItem

/** Room's implementation of [EditorDao] (the app's generated code): the collage filter items in table CollageLutItem. */
class EditorDao_Impl(val database: RoomDatabase) : EditorDao {
    /**
     * CREATE TABLE IF NOT EXISTS does nothing once the table is there, so every method can safely
     * run it first.
     */
    private fun table(connection: SQLiteConnection) = connection.execSQL(
        "CREATE TABLE IF NOT EXISTS `CollageLutItem` (`position` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, " +
            "`category` TEXT NOT NULL, `thumbnail` TEXT, `lutUrl` TEXT, `premium` INTEGER NOT NULL, `adjustable` INTEGER NOT NULL, PRIMARY KEY(`position`))"
    )

    /**
     * This runs as not read-only even though it only selects, because table() may have to create
     * the table first.
     */
    override suspend fun loadCollageItems(): List<LUTItem> =
        performSuspending(database, false, false) { connection ->
            table(connection)
            connection.prepare("SELECT id, name, category, thumbnail, lutUrl, premium, adjustable FROM CollageLutItem ORDER BY position").use { s ->
                val items = ArrayList<LUTItem>()
                // Columns 5 and 6 are stored as 0 or 1, and any nonzero value reads back as true.
                while (s.step()) {
                    items.add(
                        LUTItem(
                            s.getText(0), s.getText(1), s.getText(2), if (s.isNull(3)) null else s.getText(3),
                            if (s.isNull(4)) null else s.getText(4), s.getLong(5) != 0L, s.getLong(6) != 0L,
                        )
                    )
                }
                items
            }
        }

    override suspend fun loadTemplateLayouts() {
        performSuspending(database, false, true) { connection ->
            table(connection)
            connection.prepare("DELETE FROM CollageLutItem").use { it.step() }
        }
    }

    override suspend fun saveCollageItems(items: List<LUTItem>) {
        performSuspending(database, false, true) { connection ->
            table(connection)
            // Each item's position is its list index, so a list of three fills positions 0, 1 and
            // 2. INSERT OR REPLACE overwrites a stored position, and rows past the new list's end
            // stay. The whole loop runs in one transaction.
            items.forEachIndexed { index, item ->
                connection.prepare("INSERT OR REPLACE INTO CollageLutItem VALUES (?,?,?,?,?,?,?,?)").use { s ->
                    s.bindLong(1, index.toLong())
                    s.bindText(2, item.id)
                    s.bindText(3, item.name)
                    s.bindText(4, item.category)
                    item.thumbnail?.let { s.bindText(5, it) } ?: s.bindNull(5)
                    item.lutUrl?.let { s.bindText(6, it) } ?: s.bindNull(6)
                    s.bindLong(7, if (item.premium) 1 else 0)
                    s.bindLong(8, if (item.adjustable) 1 else 0)
                    s.step()
                }
            }
        }
    }
}
