// Stand-in for an R8 outline of string building (gg.s_2): f(end, start, body) = start + body + end.
package gg

object s_2 {
    @JvmStatic
    fun f(end: Char, start: String, body: String): String = start + body + end
}
