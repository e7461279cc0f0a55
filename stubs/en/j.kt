// Stand-in for Kotlin's R8-renamed SuspendLambda (kotlin.coroutines.jvm.internal, internal to the stdlib so Kotlin
// source can't extend it): a suspend lambda's continuation. invoke builds a fresh instance through create and runs
// invokeSuspend; a resume runs invokeSuspend again with the value (a failure wrapped as v8.f_2.Failure) and hands
// its outcome to the completion, unless it suspended again.
package en

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class j(@JvmField val arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    open fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.exceptionOrNull()?.let { v8.f_2.Failure(it) } ?: result.getOrNull())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
