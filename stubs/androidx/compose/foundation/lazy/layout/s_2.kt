// Stand-in for Compose foundation's R8-renamed lambda (lazy layout internals): d is the default content
// type of an interval, null for every index.
package androidx.compose.foundation.lazy.layout

class s_2 : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null

    companion object {
        @JvmField
        val d = s_2()
    }
}
