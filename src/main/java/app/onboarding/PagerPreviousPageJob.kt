/*
 * Runs as a SuspendLambda state machine keyed by label. invoke creates a fresh instance tied to
 * the given continuation and calls invokeSuspend. On first entry, invokeSuspend either starts
 * animateScrollToPage, which may suspend, or calls onFallback and ends. A resume with label 1 only
 * rethrows a failed result before returning Unit.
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
 * Suspend block that scrolls back one page, or calls onFallback when the pager is on its first
 * page.
 */
class PagerPreviousPageJob(
    @JvmField val pagerState: PagerState,
    @JvmField val onFallback: Function0<*>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * value is not used. The copy keeps pagerState and onFallback and starts at label 0, so each
     * invoke runs the body from the beginning.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PagerPreviousPageJob(pagerState, onFallback, completion as Continuation<Any?>) as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation; the cast fails for anything else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PagerPreviousPageJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        // Any label other than 0 or 1 means the continuation was resumed without a matching start,
        // and that throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val pager: PagerState = pagerState
            // On page 5 the target is index 4. On page 0 nothing scrolls and onFallback runs
            // instead.
            if (pager.currentPage > 0) {
                val last = pager.currentPage - 1
                // Setting label before starting the scroll makes a resume after suspension skip
                // the page check and the scroll.
                label = 1
                // COROUTINE_SUSPENDED is passed up to the caller. Any other result means the
                // scroll already finished.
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
