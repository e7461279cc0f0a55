// Stand-ins for WorkManager's worker API (androidx.work:work-runtime is Android-only, served as an
// AAR that needs the rest of WorkManager): the input Data, the WorkerParameters a worker is made
// with, ListenableWorker with its Result, and CoroutineWorker (work as a suspend function). Only the
// members the app's workers use; WorkManager.kt runs them.
package androidx.work

import android.content.Context
import java.util.UUID

/** A worker's input or output: an immutable map of values. */
class Data(values: Map<String, Any?>) {
    private val values: Map<String, Any?> = HashMap(values)

    fun getString(key: String): String? = values[key] as? String

    val keyValueMap: Map<String, Any?> get() = values

    class Builder {
        private val values = HashMap<String, Any?>()
        fun putAll(map: Map<String, Any?>): Builder = apply { values.putAll(map) }
        fun build(): Data = Data(values).also { toByteArrayInternalV1(it) }
    }

    companion object {
        @JvmField val EMPTY = Data(emptyMap())
        const val MAX_DATA_BYTES = 10 * 1024

        /** The data's bytes; throws as WorkManager does when they pass MAX_DATA_BYTES. */
        @JvmStatic
        fun toByteArrayInternalV1(data: Data): ByteArray {
            val bytes = java.io.ByteArrayOutputStream().also { out ->
                java.io.ObjectOutputStream(out).use { o -> o.writeObject(HashMap(data.values)) }
            }.toByteArray()
            check(bytes.size <= MAX_DATA_BYTES) { "Data cannot occupy more than $MAX_DATA_BYTES bytes when serialized" }
            return bytes
        }
    }
}

/** What a worker is made with: its id and its input data. */
class WorkerParameters(val id: UUID, val inputData: Data)

abstract class ListenableWorker(context: Context, private val workerParams: WorkerParameters) {
    val applicationContext: Context = context.applicationContext ?: context
    val inputData: Data get() = workerParams.inputData

    sealed class Result {
        class Success(val outputData: Data = Data.EMPTY) : Result()
        class Failure(val outputData: Data = Data.EMPTY) : Result()

        companion object {
            @JvmStatic fun success(): Result = Success()
            @JvmStatic fun failure(): Result = Failure()
        }
    }
}

/** A worker whose work is a suspend function. */
abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    abstract suspend fun doWork(): Result
}
