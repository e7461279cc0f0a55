// Stand-in for kotlin-reflect's R8-renamed BuiltInsBinaryVersion (binver.FormatVersion): the built-ins file's
// format version; CURRENT 1.0.7, compatible when the major versions match and the minor is not newer.
package binver

class FormatVersion(vararg numbers: Int) {
    @JvmField val major: Int = numbers.getOrElse(0) { -1 }
    @JvmField val minor: Int = numbers.getOrElse(1) { -1 }
    @JvmField val patch: Int = numbers.getOrElse(2) { -1 }

    fun isCompatibleWith(expected: FormatVersion): Boolean =
        if (major == 0) expected.major == 0 && minor == expected.minor else major == expected.major && minor <= expected.minor

    override fun toString(): String = if (major == -1) "unknown" else listOf(major, minor, patch).filter { it >= 0 }.joinToString(".")

    companion object {
        @JvmField val CURRENT = FormatVersion(1, 0, 7)
    }
}
