// Stand-in for PerfMark's task marks as the merged class app.lottie.TaggedHolder calls them (begin / end a task):
// the depth of open tasks on this thread is kept; nothing is traced.
package app.sdk

object AdColonyLog {
    private val depth = ThreadLocal.withInitial { 0 }

    @JvmStatic
    fun begin() = depth.set(depth.get() + 1)

    @JvmStatic
    fun end() = depth.set(maxOf(0, depth.get() - 1))
}
