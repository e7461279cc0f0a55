// Stand-in for an R8-renamed element transform of unknown library origin (joinToString's transform
// argument in ScreenHelpers.joinItems, which is always dropped there).
package l1

fun interface d_2 {
    fun a(element: Any?): CharSequence
}
