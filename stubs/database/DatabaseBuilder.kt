// Stand-in for Room's R8-renamed RoomDatabase.Builder (Android's, built from a Context; Room's Android runtime
// is served only as an AAR): the builder's inputs, and b() = build() on Room's JVM runtime with the bundled
// SQLite driver, the database file where Android's Room keeps it (the context's database path).
package database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

class DatabaseBuilder<T>(val context: Context, val klass: Class<T>, val name: String?) {
    /** requireMigration: without it (false), a missing migration recreates the database. */
    @JvmField var l: Boolean = true

    /** allowDestructiveMigrationOnDowngrade: a downgrade recreates the database. */
    @JvmField var m: Boolean = false

    /** build(): the database, made as Room makes it, from its implementation klass + "_Impl". */
    @Suppress("UNCHECKED_CAST")
    fun b(): T {
        val file = context.getDatabasePath(name)
        file.parentFile?.mkdirs()
        val builder = Room.databaseBuilder<RoomDatabase>(file.path) {
            Class.forName(klass.name + "_Impl", true, klass.classLoader).getDeclaredConstructor().newInstance() as RoomDatabase
        }
        builder.setDriver(BundledSQLiteDriver())
        if (!l) builder.fallbackToDestructiveMigration(false)
        else if (m) builder.fallbackToDestructiveMigrationOnDowngrade(false)
        return builder.build() as T
    }
}
