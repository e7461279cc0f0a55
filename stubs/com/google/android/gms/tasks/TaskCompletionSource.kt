// Stand-in for Play services' TaskCompletionSource (play-services-tasks, an AAR): the producer side of a Task, completed once.
package com.google.android.gms.tasks

class TaskCompletionSource<T> {
    val task = Task<T>()

    fun trySetResult(result: T?): Boolean = task.complete(result, null)
}
