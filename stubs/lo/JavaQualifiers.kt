// Stand-ins for kotlin-reflect's R8-renamed Java nullability-qualifier classes read by
// computeDefaultQualifiers: a_2 AnnotationQualifierApplicabilityType, c0_2 ReportLevel, o_2
// JavaDefaultQualifiers (a nullability, b applicable types, c/d the extra flags), v_2
// JavaTypeQualifiersByElementType (a the map), b_2 the qualifier FQ-name tables (g default qualifiers,
// f JSpecify names with their own report level, c TypeQualifierDefault), t_2.a the report level of such a
// name, y_2.b the annotation's "value" member name, e_2.a the applicability types named by an enum or
// array argument, c_2.d the enum-entry-name mapping it uses.
package lo

enum class a_2 { METHOD_RETURN_TYPE, VALUE_PARAMETER, FIELD, TYPE_USE, TYPE_PARAMETER_BOUNDS, TYPE_PARAMETER }

enum class c0_2 { IGNORE, WARN, STRICT }

class o_2(
    @JvmField val a: Any?,
    @JvmField val b: Collection<a_2>,
    @JvmField val c: Boolean = false,
    @JvmField val d: Boolean = false,
)

class v_2(@JvmField val a: java.util.EnumMap<a_2, o_2>)

object b_2 {
    @JvmField val c = "javax.annotation.meta.TypeQualifierDefault"
    @JvmField val f: Map<String, c0_2> = mapOf(
        "org.jspecify.annotations.NullMarked" to c0_2.STRICT,
        "org.jspecify.nullness.NullMarked" to c0_2.STRICT,
    )
    private val returnAndParameters = listOf(a_2.METHOD_RETURN_TYPE, a_2.VALUE_PARAMETER, a_2.FIELD, a_2.TYPE_USE)
    @JvmField val g: Map<String?, o_2> = mapOf(
        "org.jspecify.annotations.NullMarked" to o_2("NOT_NULL", returnAndParameters),
        "org.jspecify.nullness.NullMarked" to o_2("NOT_NULL", returnAndParameters),
        "org.checkerframework.checker.nullness.qual.NonNull" to o_2("NOT_NULL", returnAndParameters),
    )
}

object t_2 {
    @JvmField val a: (String) -> c0_2 = { b_2.f[it] ?: c0_2.WARN }
}

object y_2 {
    @JvmField val b = ap.f_2("value")
}

object c_2 {
    /** ElementType name -> applicability type. */
    @JvmField val d: (String) -> a_2? = {
        when (it) {
            "METHOD" -> a_2.METHOD_RETURN_TYPE
            "PARAMETER" -> a_2.VALUE_PARAMETER
            "FIELD" -> a_2.FIELD
            "TYPE_USE" -> a_2.TYPE_USE
            else -> null
        }
    }
}

object e_2 {
    @JvmStatic
    fun a(value: fp.g_2, mapping: (String) -> a_2?): List<a_2> {
        val names = when (val v = value.value) {
            is Collection<*> -> v.map { (it as? fp.g_2)?.value ?: it }
            else -> listOf(v)
        }
        return names.mapNotNull { name -> name?.toString()?.substringAfterLast('.')?.let(mapping) }
    }
}
