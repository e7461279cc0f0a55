// Stand-in for an R8 outline class (r9.b_2): i(builder, value, end) ends a data class's toString,
// appending the last value and the closing character.
package r9

object b_2 {
    @JvmStatic
    fun i(builder: StringBuilder, value: Boolean, end: Char): String = builder.append(value).append(end).toString()
}
