/*
 * Runs one suspending call, b.o.f(c), as a resumable coroutine body. create copies b and c into a
 * fresh instance, invoke creates one and starts it, and invokeSuspend moves through the label a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

// Suspend lambda that hands index [c] to [b]'s scroller.
class b1_2(
    @JvmField val b: c1_2,
    @JvmField val c: Int,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * The label is 0 before the first run and 1 once the call has been made; any other value
     * throws when the coroutine resumes.
     */
    @JvmField
    var a = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return b1_2(b, c, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope as kotlinx.coroutines.CoroutineScope, completion as Continuation<*>) as b1_2).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = a
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scroller: y0_2 = b.o
            // The label is set before the call, so a resume after suspension only checks the
            // result for failure and then returns Unit.
            a = 1
            if (scroller.f(c, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
