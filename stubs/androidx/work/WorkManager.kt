// Stand-in for androidx.work:work-runtime (Android-only AAR): WorkManager, OneTimeWorkRequest and
// WorkInfo. Enqueued work really runs: on a background thread the worker is made with its input
// data (constraints ignored) and its doWork runs; its state (ENQUEUED, RUNNING, SUCCEEDED, FAILED,
// CANCELLED) is kept per id and can be read or awaited.
package androidx.work

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.runBlocking

abstract class WorkRequest(val id: UUID, val workerClass: Class<out ListenableWorker>, val inputData: Data)

class OneTimeWorkRequest private constructor(id: UUID, workerClass: Class<out ListenableWorker>, inputData: Data) :
    WorkRequest(id, workerClass, inputData) {
    class Builder(private val workerClass: Class<out ListenableWorker>) {
        private var inputData = Data.EMPTY
        fun setInputData(data: Data): Builder = apply { inputData = data }
        fun build() = OneTimeWorkRequest(UUID.randomUUID(), workerClass, inputData)
    }
}

class WorkInfo(val id: UUID, val state: State, val outputData: Data) {
    enum class State {
        ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;
        val isFinished get() = this == SUCCEEDED || this == FAILED || this == CANCELLED
    }
}

/** What enqueue and cancel hand back: done once the request is taken. */
interface Operation {
    /** Where an operation stands: in progress, then done or failed with its cause. */
    sealed class State {
        object SUCCESS : State()
        object IN_PROGRESS : State()
        class FAILURE(val throwable: Throwable) : State()
    }

    companion object {
        @JvmField val SUCCESS: State = State.SUCCESS
        @JvmField val IN_PROGRESS: State = State.IN_PROGRESS
    }
}

class WorkManager private constructor(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "WorkManager") }
    private val infos = ConcurrentHashMap<UUID, WorkInfo>()
    private val futures = ConcurrentHashMap<UUID, Future<*>>()

    fun enqueue(request: WorkRequest): Operation {
        infos[request.id] = WorkInfo(request.id, WorkInfo.State.ENQUEUED, Data.EMPTY)
        futures[request.id] = executor.submit { run(request) }
        return object : Operation {}
    }

    fun cancelWorkById(id: UUID): Operation {
        futures.remove(id)?.cancel(true)
        infos.computeIfPresent(id) { _, info -> if (info.state.isFinished) info else WorkInfo(id, WorkInfo.State.CANCELLED, Data.EMPTY) }
        return object : Operation {}
    }

    /** The request's state, or null when it was never enqueued. */
    fun getWorkInfoById(id: UUID): WorkInfo? = infos[id]

    private fun run(request: WorkRequest) {
        if (infos[request.id]?.state == WorkInfo.State.CANCELLED) return
        infos[request.id] = WorkInfo(request.id, WorkInfo.State.RUNNING, Data.EMPTY)
        val result = runCatching {
            val worker = request.workerClass.getConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, WorkerParameters(request.id, request.inputData))
            when (worker) {
                is CoroutineWorker -> runBlocking { worker.doWork() }
                else -> ListenableWorker.Result.failure()
            }
        }.getOrElse { ListenableWorker.Result.failure() }
        infos[request.id] = when (result) {
            is ListenableWorker.Result.Success -> WorkInfo(request.id, WorkInfo.State.SUCCEEDED, result.outputData)
            is ListenableWorker.Result.Failure -> WorkInfo(request.id, WorkInfo.State.FAILED, result.outputData)
        }
    }

    companion object {
        @Volatile private var instance: WorkManager? = null

        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(this) {
            // One per application (a test's new Application gets its own).
            val app = context.applicationContext ?: context
            instance?.takeIf { it.context === app } ?: WorkManager(app).also { instance = it }
        }
    }
}
