// Stand-in for kotlin-reflect's R8-renamed KotlinJvmBinaryClass.AnnotationArgumentVisitor (k_2) and
// AnnotationArrayArgumentVisitor (l_2): the visitor of one annotation's arguments.
package to

interface k_2 {
    /** visitAnnotation. */
    fun B(b: ap.b_2, y: ap.f_2): k_2?

    /** visitEnd. */
    fun j()

    /** visitClassLiteral. */
    fun k(name: ap.f_2, value: fp.f_2)

    /** visitEnum. */
    fun l(name: ap.f_2, enumClass: ap.b_2, entryName: ap.f_2)

    /** visit. */
    fun s(name: ap.f_2, argument: Any?)

    /** visitArray. */
    fun t(name: ap.f_2): l_2?
}

interface l_2
