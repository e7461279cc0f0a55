// Stand-ins for an R8-renamed builder (b_2) of unknown library origin and the value it builds (c_2):
// nine settings a..i, a a Float (NaN when unset) and i a flag (on by default) as ScreenHelpers.buildWith sets them.
package mk

class b_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var e: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Any? = null
    @JvmField var i: Boolean = false
}

data class c_2(
    val a: Float, val b: Any?, val c: Any?, val d: Any?, val e: Any?,
    val f: Any?, val g: Any?, val h: Any?, val i: Boolean,
)
