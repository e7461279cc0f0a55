package app.onboarding

/**
 * Suspend block that always targets index 1, whatever the page count.
 */
class PagerSecondPageJob(
    @JvmField val pagerState: f0.d_2,
    completion: cn.e_2?,
) : en.j(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun create(value: Any?, completion: cn.e_2): cn.e_2 {
        return PagerSecondPageJob(pagerState, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as fq.f0_2, p2 as cn.e_2) as PagerSecondPageJob).invokeSuspend(Unit)
    }

    /**
     * label 0 starts the scroll and 1 is the resume after it. Any other value throws
     * IllegalStateException.
     */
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
            // Stored before the call so that a resumed job takes the state-1 branch.
            label = 1
            if (f0.g0_2.g(pagerState, 1, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
