/*
 * Gives Room the database's schema and its two DAOs. The open delegate creates, drops and checks
 * the table EnhanceVideoTask and records IDENTITY_HASH in room_master_table, which Room compares
 * when it opens the file. Only that table is tracked for invalidation, which is what lets
 * EnhanceVideoTaskDao_Impl's Flow re-run. CollageLutItem is not part of this schema, since
 * EditorDao_Impl creates it itself. Each DAO is built once, on its first request, and holds this
 * database.
 */
package ixvelio.app.remove.repository.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room's implementation of [IxveLioDatabase], as room-compiler generates it for the JVM runtime (the
 * app's generated code; schema and identity hash as room-compiler 2.8.4 computes them for version 1).
 * Room's JVM builder finds it by name (IxveLioDatabase + "_Impl").
 */
class IxveLioDatabase_Impl : IxveLioDatabase() {
    private val _editorDao: Lazy<EditorDao> = lazy { EditorDao_Impl(this) }

    private val _enhanceVideoTaskDao: Lazy<EnhanceVideoTaskDao> = lazy { EnhanceVideoTaskDao_Impl(this) }

    /**
     * The first hash is the same constant that createAllTables writes to room_master_table. The
     * second is passed to Room as the legacy hash to compare against.
     */
    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(1, IDENTITY_HASH, "cb248f36d150d43b34b6b67934fcb36f") {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL("CREATE TABLE IF NOT EXISTS `EnhanceVideoTask` (`taskId` TEXT NOT NULL, `originPath` TEXT, `quality` TEXT, `signedUrl` TEXT, `progress` INTEGER NOT NULL, `createdAt` INTEGER, `status` TEXT, `downloadUrl` TEXT, `uploadedVideoAt` INTEGER, `workId` TEXT, `enhancePath` TEXT, PRIMARY KEY(`taskId`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads the identity hash from the fixed row 42, and INSERT OR REPLACE keeps
                // exactly one such row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only EnhanceVideoTask is dropped, so CollageLutItem and room_master_table are
                // left as they are.
                connection.execSQL("DROP TABLE IF EXISTS `EnhanceVideoTask`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // The invalidation tracker is set up on every open, so writes to EnhanceVideoTask
                // reach the Flows watching it.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Builds the expected table column by column and compares it with what the file holds.
            // taskId is NOT NULL at primary key position 1 and progress is the other NOT NULL
            // column, while the rest are nullable at position 0. No foreign keys or indices are
            // expected. Any difference fails validation, and the message shows both tables.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                val columns = LinkedHashMap<String, TableInfo.Column>()
                columns["taskId"] = TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("originPath", "quality", "signedUrl")) {
                    columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                columns["progress"] = TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["createdAt"] = TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("status", "downloadUrl")) {
                    columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                columns["uploadedVideoAt"] = TableInfo.Column("uploadedVideoAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                for (name in listOf("workId", "enhancePath")) {
                    columns[name] = TableInfo.Column(name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY)
                }
                val expected = TableInfo("EnhanceVideoTask", columns, emptySet(), emptySet())
                val existing = TableInfo.read(connection, "EnhanceVideoTask")
                if (expected != existing) {
                    return ValidationResult(false, "EnhanceVideoTask(ixvelio.app.remove.network.model.EnhanceVideoTask).\n Expected:\n$expected\n Found:\n$existing")
                }
                return ValidationResult(true, null)
            }
        }

    /**
     * Only EnhanceVideoTask is tracked, so writes to CollageLutItem notify no observer.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, emptyMap(), emptyMap(), "EnhanceVideoTask")

    /**
     * Neither DAO needs a type converter.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(EditorDao::class to emptyList(), EnhanceVideoTaskDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

    override fun editorSubMenuStock(): EditorDao = _editorDao.value

    override fun multiHolder(): EnhanceVideoTaskDao = _enhanceVideoTaskDao.value

    private companion object {
        const val IDENTITY_HASH = "74752c96c5ef8175d5ae4eea3e71803c"
    }
}
