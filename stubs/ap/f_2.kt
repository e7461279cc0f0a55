// Stand-in for kotlin-reflect's R8-renamed Name (f_2; b() = asString, guessByFirstCharacter) and
// ClassId (b_2; fromString(qualified name, local)).
package ap

class f_2(private val name: String) {
    fun b(): String = name

    override fun toString(): String = name

    companion object {
        /** Name.guessByFirstCharacter: a special name ("<...>") or an identifier; both keep the text. */
        @JvmStatic
        fun guessByFirstCharacter(name: String): f_2 = f_2(name)
    }
}

class b_2(val packageAndClass: String = "", val isLocal: Boolean = false) {
    override fun toString(): String = packageAndClass

    override fun equals(other: Any?): Boolean =
        other is b_2 && other.packageAndClass == packageAndClass && other.isLocal == isLocal

    override fun hashCode(): Int = packageAndClass.hashCode() * 31 + isLocal.hashCode()

    companion object {
        /** ClassId.fromString: the "pkg/path/Outer.Inner" form the metadata's name table stores. */
        @JvmStatic
        fun fromString(string: String, isLocal: Boolean): b_2 = b_2(string, isLocal)
    }
}
