/*
 * Animates pagerState to index 1 from whatever page it is on. It uses the same label state machine
 * as the other pager jobs: invoke creates a fresh copy, label 0 starts the scroll and returns
 * COROUTINE_SUSPENDED if it suspends, and label 1 on resume only checks the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PagerSecondPageJob(
    @JvmField val pagerState: PagerState,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagerSecondPageJob(pagerState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PagerSecondPageJob).invokeSuspend(Result.success(Unit))
    }

    /**
     * There is no page check and no fallback here, unlike the previous-page jobs.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // label must become 1 before the scroll starts, so that resuming does not start the
            // scroll again.
            label = 1
            // The target is fixed at 1, and the scroll is started even when currentPage is already
            // 1.
            if (suspend { pagerState.animateScrollToPage(1) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
