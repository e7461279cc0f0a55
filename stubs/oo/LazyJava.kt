// Stand-ins for kotlin-reflect's R8-renamed JavaResolverComponents (a_2: v its settings, v.b whether
// default qualifiers are ignored; q the AnnotationTypeQualifierResolver; r the nullability-annotation
// reader) and TypeParameterResolver (e_2).
package oo

class a_2(
    @JvmField val v: Settings = Settings(false),
    @JvmField val q: QualifierResolver = QualifierResolver(),
    @JvmField val r: NullabilityReader = NullabilityReader(),
) {
    class Settings(@JvmField val b: Boolean)

    /** a the JavaTypeEnhancementState: b whether the default table is off, a.d whether type-qualifier defaults are off. */
    class State(@JvmField val b: Boolean = false, @JvmField val a: Jsr305 = Jsr305(false))

    class Jsr305(@JvmField val d: Boolean)

    class QualifierResolver(@JvmField val a: State = State()) {
        /** The report level of an annotation's own name (JSR-305 ones warn). */
        fun b(annotation: co.b_2): lo.c0_2 = lo.b_2.f[annotation.b()] ?: lo.c0_2.WARN

        /** A report level set through a @UnderMigration meta-annotation: none here. */
        fun c(annotation: co.b_2): lo.c0_2? = null

        /** The annotation itself when it is a nullability qualifier (javax.annotation.Nonnull). */
        fun d(annotation: co.b_2): co.b_2? = if (annotation.b() == "javax.annotation.Nonnull") annotation else null
    }

    class NullabilityReader {
        fun c(annotation: co.b_2, forWarning: Boolean): Any? = when (annotation.b()) {
            "javax.annotation.Nonnull" -> "NOT_NULL"
            "javax.annotation.Nullable", "javax.annotation.CheckForNull" -> "NULLABLE"
            else -> null
        }
    }
}

interface e_2
