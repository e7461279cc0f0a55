// Stand-in for an R8 outline of string building (text.Concat): wrap(body, start, end) = start + body + end.
package text

object Concat {
    @JvmStatic
    fun wrap(body: String, start: String, end: String): String = start + body + end
}
