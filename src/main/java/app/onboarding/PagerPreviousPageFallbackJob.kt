/*
 * Animates pagerState back by one page, or calls onFallback when currentPage is 0. It runs as a
 * two-argument SuspendLambda. invoke makes a fresh instance through create and calls
 * invokeSuspend. label 0 marks the first entry and label 1 marks the resume after the scroll.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.onboarding

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

/**
 * Same body as PagerPreviousPageJob: scroll back one page, or call onFallback on the first
 * page.
 */
class PagerPreviousPageFallbackJob(
    @JvmField val pagerState: PagerState,
    @JvmField val onFallback: Function0<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * value is ignored. Each new instance shares pagerState and onFallback but starts again with
     * label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagerPreviousPageFallbackJob(pagerState, onFallback, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * p1 only reaches create and is unused there. p2 must be the Continuation that receives the
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PagerPreviousPageFallbackJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // A label of 1 means the scroll already ran and this is its resume, so only the result is
        // checked. Any other nonzero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val pager: PagerState = pagerState
            // On page 3 the target is index 2. On page 0, onFallback runs and the job finishes
            // without suspending.
            if (pager.currentPage > 0) {
                val last = pager.currentPage - 1
                // label is set before the scroll starts, so a later resume takes the label 1 path
                // and does not scroll a second time.
                label = 1
                // If the scroll finishes without suspending, control falls through to return Unit
                // within this same call.
                if (suspend { pager.animateScrollToPage(last) }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                    return suspended
                }
            } else {
                onFallback.invoke()
            }
        }
        return Unit
    }
}
