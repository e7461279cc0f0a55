/*
 * Supplies a zero-argument factory that looks up the EnhanceTaskRepository binding, imported as
 * ToolApi, in Koin's global root scope each time it is invoked.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package editor.video.worker

import androidx.work.CoroutineWorker
import kotlin.jvm.internal.Lambda
import org.koin.core.context.GlobalContext
import app.billing.EnhanceTaskRepository as ToolApi

// Resolves the ToolApi instance from the root dependency scope.
class WorkerDependencyLambda(
    worker: CoroutineWorker,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Both kinds resolve the same type with no qualifier or parameters, and the worker argument is
     * not kept; the lookup throws if Koin has not been started.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> GlobalContext.get().scopeRegistry.rootScope
            .get(ToolApi::class, null, null)
        else -> GlobalContext.get().scopeRegistry.rootScope
            .get(ToolApi::class, null, null)
    }
}
