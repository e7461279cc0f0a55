// Stand-ins for the AdColony SDK's event database (R8-renamed into the app's ad.bridge package): Heartbeat, the
// database's manager (the schema its ad server sent, whether nothing was stored yet, its own worker thread that
// schedule runs tasks on, the heartbeat task last scheduled, toContentValues: an event's payload as the row of its
// event type); EventSchema (its version and event types); EventType (its table name, the request types and aliases
// stored in it, its columns); EventStore (the rows by table, insert and notifyInserted). No ad server runs here, so
// no schema arrives (schema stays null) and no event is stored. AdRequestFactory.disable turns the SDK off
// (AdController.blocked).
package ad.bridge

import android.content.ContentValues
import app.melvovan.compose.SharedHelpers
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class Heartbeat private constructor() {
    @JvmField var schema: Any? = null
    @JvmField var empty = true
    @JvmField var task: Runnable? = null

    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "adc-events").apply { isDaemon = true } }

    /** Runs [task] on the database's thread after [delayMillis] (at once when not positive). */
    fun schedule(task: Runnable, delayMillis: Long) {
        if (delayMillis > 0) worker.schedule(task, delayMillis, TimeUnit.MILLISECONDS) else worker.execute(task)
    }

    companion object {
        private val shared by lazy { Heartbeat() }

        @JvmStatic
        fun getInstance(): Heartbeat = shared

        /** The row of [type] for [payload]: each of its columns the payload holds. */
        @JvmStatic
        fun toContentValues(payload: JsonMap, type: EventType): ContentValues {
            val values = ContentValues()
            for (column in type.columns) {
                val value = payload.opt(column) ?: continue
                when (value) {
                    is Int -> values.put(column, value)
                    is Long -> values.put(column, value)
                    is Double -> values.put(column, value)
                    is Boolean -> values.put(column, value)
                    else -> values.put(column, value.toString())
                }
            }
            return values
        }
    }
}

class EventSchema(@JvmField val version: Int, @JvmField val eventTypes: ArrayList<EventType>)

class EventType(
    @JvmField val name: String,
    @JvmField val requestTypes: List<String>,
    @JvmField val aliases: List<String>,
    @JvmField val columns: List<String>,
)

class EventStore private constructor() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    fun insert(table: String, values: ContentValues) {
        synchronized(tables) { tables.getOrPut(table) { ArrayList() }.add(values) }
    }

    /** Tells the event type's listeners of the new row: none listens here. */
    fun notifyInserted(type: EventType, values: ContentValues) = Unit

    /** Drops every stored row. */
    fun clear() = synchronized(tables) { tables.clear() }

    companion object {
        private val shared by lazy { EventStore() }

        @JvmStatic
        fun getInstance(): EventStore = shared
    }
}

object AdRequestFactory {
    @JvmStatic
    fun disable() {
        SharedHelpers.getAdsManager().blocked = true
    }
}
