// Stand-ins for WorkManager's worker API (androidx.work:work-runtime is Android-only, served as an
// AAR that needs the rest of WorkManager): the input Data, the WorkerParameters a worker is made
// with, ListenableWorker with its Result, and CoroutineWorker (work as a suspend function). Only the
// members the app's workers use; nothing here schedules work.
package androidx.work

import android.content.Context
import java.util.UUID

/** A worker's input or output: an immutable map of values. */
class Data(values: Map<String, Any?>) {
    private val values: Map<String, Any?> = HashMap(values)

    fun getString(key: String): String? = values[key] as? String

    companion object {
        @JvmField val EMPTY = Data(emptyMap())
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
