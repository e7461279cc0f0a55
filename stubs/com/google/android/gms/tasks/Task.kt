// Stand-in for Play services' Task API (play-services-tasks, an AAR no registry serves as a jar): a
// task completes once, with a result or an exception, and runs its listeners on completion.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

/**
 * Tasks complete once through complete, which records the outcome under the task's lock and then
 * runs the queued listeners outside it; listeners added later run at once.
 */
fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCanceledListener { fun onCanceled() }
fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }
fun interface SuccessContinuation<T, R> { fun then(result: T): Task<R> }
fun interface Continuation<T, R> { fun then(task: Task<T>): R }

open class Task<T> {
    private var done = false
    private var value: T? = null
    private var error: Exception? = null
    private val listeners = ArrayList<() -> Unit>()

    val isComplete: Boolean get() = synchronized(this) { done }
    val isSuccessful: Boolean get() = synchronized(this) { done && error == null }
    val exception: Exception? get() = synchronized(this) { error }
    /** Nothing cancels a task here: it completes with a result or an exception. */
    val isCanceled: Boolean get() = false

    @Suppress("UNCHECKED_CAST")
    val result: T
        get() = synchronized(this) {
            check(done) { "Task is not yet complete" }
            error?.let { throw RuntimeExecutionException(it) }
            value as T
        }

    internal fun complete(result: T?, exception: Exception?): Boolean {
        val toRun = synchronized(this) {
            if (done) return false
            done = true; value = result; error = exception
            ArrayList(listeners).also { listeners.clear() }
        }
        // Listeners run here on the completing thread, or at once on the adding thread if already
        // done, unlike Play services, whose listeners added without an executor run on the main
        // thread.
        toRun.forEach { it() }
        return true
    }

    private fun whenDone(action: () -> Unit) {
        val now = synchronized(this) { if (!done) listeners.add(action); done }
        if (now) action()
    }

    fun addOnCompleteListener(listener: OnCompleteListener<T>): Task<T> = apply { whenDone { listener.onComplete(this) } }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(listener: OnSuccessListener<in T>): Task<T> =
        apply { whenDone { if (isSuccessful) (listener as OnSuccessListener<T>).onSuccess(value as T) } }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = apply { whenDone { error?.let(listener::onFailure) } }

    /** The task [continuation] makes from this one once it completes (success or failure). */
    @Suppress("UNCHECKED_CAST")
    fun <R> continueWithTask(continuation: Continuation<in T, Task<R>>): Task<R> {
        val next = Task<R>()
        whenDone {
            try {
                (continuation as Continuation<T, Task<R>>).then(this).addOnCompleteListener { next.complete(it.value, it.error) }
            } catch (e: Exception) {
                next.complete(null, e)
            }
        }
        return next
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<T, R>): Task<R> {
        val next = Task<R>()
        whenDone {
            executor.execute {
                val failure = error
                if (failure != null) next.complete(null, failure)
                else try {
                    continuation.then(value as T).addOnCompleteListener { next.complete(it.value, it.error) }
                } catch (e: Exception) {
                    next.complete(null, e)
                }
            }
        }
        return next
    }
}

class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T?): Task<T> = Task<T>().also { it.complete(result, null) }

    @JvmStatic
    fun <T> forException(e: Exception): Task<T> = Task<T>().also { it.complete(null, e) }
}
