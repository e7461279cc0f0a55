package app.onboarding

/**
 * Same body as PagerLastPageJob: scroll to the last index, or call onFallback when the count is
 * zero.
 */
class PagerLastPageFallbackJob(
    @JvmField val pagerState: f0.d_2,
    @JvmField val onFallback: Function0<*>,
    completion: cn.e_2?,
) : en.j(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: cn.e_2): cn.e_2 {
        return PagerLastPageFallbackJob(pagerState, onFallback, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as fq.f0_2, p2 as cn.e_2) as PagerLastPageFallbackJob).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = dn.a_2.COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            v8.f_2.A(result)
        } else {
            v8.f_2.A(result)
            val pager: f0.g0_2 = pagerState
            // With j() of 3 the target is index 2. With j() of 0, onFallback runs and the job
            // finishes without suspending.
            if (pager.j() > 0) {
                val last = pager.j() - 1
                // Set first so the resume after suspension takes the state-1 branch. Any label
                // above 1 throws.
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
