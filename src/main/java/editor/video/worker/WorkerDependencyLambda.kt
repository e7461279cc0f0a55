package editor.video.worker

import androidx.work.CoroutineWorker
import dependency.DependencyContainer
import di.ClassResolver
import kotlin.jvm.internal.Lambda
import services.ToolApi

// Resolves the ToolApi instance from the root dependency scope.
class WorkerDependencyLambda(
    worker: CoroutineWorker,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Both kinds resolve ToolApi from the root scope with the first two arguments null; the
     * container must be a DependencyContainer or the cast throws.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (ClassResolver.context().container as DependencyContainer).rootScope
            .resolve(null, null, ToolApi::class)
        else -> (ClassResolver.context().container as DependencyContainer).rootScope
            .resolve(null, null, ToolApi::class)
    }
}
