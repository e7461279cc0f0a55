package app.onboarding

/**
 * Suspend block that scrolls to the last page, or calls onFallback when the pager reports no
 * pages.
 */
class PagerLastPageJob(
    @JvmField val pagerState: f0.d_2,
    @JvmField val onFallback: Function0<*>,
    completion: cn.e_2?,
) : en.j(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    /**
     * Returns a fresh job with label 0, so each run starts from the first state. value is ignored.
     */
    override fun create(value: Any?, completion: cn.e_2): cn.e_2 {
        return PagerLastPageJob(pagerState, onFallback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as fq.f0_2, p2 as cn.e_2) as PagerLastPageJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = dn.a_2.COROUTINE_SUSPENDED
        val state = label
        // label 1 means the job resumed after the scroll. Any other non-zero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            v8.f_2.A(result)
        } else {
            v8.f_2.A(result)
            val pager: f0.g0_2 = pagerState
            // With j() of 5 the target is index 4. When j() is 0 nothing scrolls and onFallback
            // runs instead.
            if (pager.j() > 0) {
                val last = pager.j() - 1
                // Set before the call so that a resume lands in the state-1 branch.
                label = 1
                if (f0.g0_2.g(pager, last, this) === suspended) {
                    return suspended
                }
            } else {
                onFallback.invoke()
            }
        }
        return Unit
    }
}
