// Stand-in for WorkManager's R8-renamed Logger (androidx.work.s_2): b(tag) is the tag with WorkManager's "WM-" prefix.
package androidx.work

object s_2 {
    @JvmStatic
    fun b(tag: String): String = "WM-$tag"
}
