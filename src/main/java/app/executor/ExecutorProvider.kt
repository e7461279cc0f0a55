package app.executor

import ag.f_2
import ag.w_2
import ag.y_2
import fq.i0_2
import java.util.concurrent.Executor
import wf.a_2
import wf.b_2
import wf.c_2
import wf.d_2

class ExecutorProvider(
    @JvmField val kind: Int
) : f_2 {
    // Looks up the Executor registered under the qualifier picked by kind and passes it to i0_2.o.
    override fun e(componentContainer: y_2?): Any? {
        // Kinds 0, 1 and 2 pick a_2, c_2 and b_2, and every other value, including 3, falls to
        // d_2. A null container throws NullPointerException.
        return when (kind) {
            0 -> i0_2.o(componentContainer!!.e(w_2(a_2::class.java, Executor::class.java)) as Executor)
            1 -> i0_2.o(componentContainer!!.e(w_2(c_2::class.java, Executor::class.java)) as Executor)
            2 -> i0_2.o(componentContainer!!.e(w_2(b_2::class.java, Executor::class.java)) as Executor)
            else -> i0_2.o(componentContainer!!.e(w_2(d_2::class.java, Executor::class.java)) as Executor)
        }
    }

    companion object {
        /**
         * These four shared instances cover every branch of e.
         */
        @JvmField val background = ExecutorProvider(0)
        @JvmField val lightweight = ExecutorProvider(1)
        @JvmField val blocking = ExecutorProvider(2)
        @JvmField val uiThread = ExecutorProvider(3)
    }
}
