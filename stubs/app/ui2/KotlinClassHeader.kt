// Stand-ins for kotlin-reflect's R8-renamed class-header reading (ReadKotlinClassHeaderAnnotationVisitor):
// e_2 the header read so far (g kind, a metadata version, b extra string, c extra int, d1 data, d2 strings),
// a_2 the header kinds by id, b_2 the visitor of the d1 (0) or d2 (1) string array.
package app.ui2

class e_2 {
    @JvmField var g: a_2? = null
    @JvmField var a: IntArray? = null
    @JvmField var b: String? = null
    @JvmField var c: Int = 0
    @JvmField var d1: Array<String>? = null
    @JvmField var d2: Array<String>? = null
}

enum class a_2(val id: Int) {
    UNKNOWN(0),
    CLASS(1),
    FILE_FACADE(2),
    SYNTHETIC_CLASS(3),
    MULTIFILE_CLASS(4),
    MULTIFILE_CLASS_PART(5);

    companion object {
        @JvmField val b: Map<Int, a_2> = entries.associateBy { it.id }
    }
}

class b_2(@JvmField val owner: Any, @JvmField val kind: Int) : to.l_2
