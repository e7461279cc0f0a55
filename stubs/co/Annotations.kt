// Stand-ins for kotlin-reflect's R8-renamed Annotations (h_2: iterable, c(fqName) has one, a(fqName) finds
// one) and AnnotationDescriptor (b_2: b() its fully qualified name, a() its arguments by name).
package co

open class h_2(private val annotations: List<b_2>) : Iterable<b_2> {
    fun isEmpty(): Boolean = annotations.isEmpty()

    override fun iterator(): Iterator<b_2> = annotations.iterator()

    fun c(fqName: String): Boolean = a(fqName) != null

    fun a(fqName: String): b_2? = annotations.firstOrNull { it.b() == fqName }
}

open class b_2(private val fqName: String?, private val arguments: Map<ap.f_2, fp.g_2>, val annotationClass: bo.e_2? = null) {
    fun b(): String? = fqName

    fun a(): Map<ap.f_2, fp.g_2> = arguments
}
