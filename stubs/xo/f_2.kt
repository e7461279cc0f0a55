// Stand-ins for kotlin-reflect's R8-renamed NameResolver (f_2: getString(id), getQualifiedClassName(id),
// isLocalClassName(id), a(id) a class id) and Flags (e_2.M = IS_UNSIGNED, the flags' first bit).
package xo

interface f_2 {
    fun getString(index: Int): String

    fun getQualifiedClassName(index: Int): String

    fun isLocalClassName(index: Int): Boolean

    fun a(index: Int): ap.b_2 = ap.b_2.fromString(getQualifiedClassName(index), isLocalClassName(index))
}

object e_2 {
    class BooleanFlag(private val offset: Int) {
        fun c(flags: Int): Boolean = flags and (1 shl offset) != 0
    }

    @JvmField val M = BooleanFlag(0)
}
