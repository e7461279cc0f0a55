/*
 * Groups Room migrations into a two-level map keyed first by start version and then by end
 * version, so each start version holds its outgoing migrations sorted by end version.
 */
package app.migration

import androidx.room.migration.Migration
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap

class MigrationContainer(kind: Int) {
    @JvmField
    val migrationsByVersion: LinkedHashMap<Int, TreeMap<Int, Migration>> = when (kind) {
        1 -> LinkedHashMap()
        else -> LinkedHashMap((8 / 0.75f + 1.0f).toInt())
    }

    fun addMigrations(vararg migrations: Migration) {
        for (migration in migrations) {
            // The inner TreeMap is created the first time a start version is seen.
            val edgeMap = migrationsByVersion.getOrPut(migration.startVersion) { TreeMap() }
            val endVersion = migration.endVersion
            if (edgeMap.containsKey(endVersion)) {
                Objects.toString(edgeMap[endVersion])
                migration.toString()
            }
            // A migration already registered for the same versions is replaced.
            edgeMap[endVersion] = migration
        }
    }
}
