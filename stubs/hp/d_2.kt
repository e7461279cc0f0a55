// Stand-ins for kotlin-reflect's R8-renamed DescriptorUtilsKt (d_2: d the class of an annotation, j the
// module a descriptor belongs to) and the parent-walk lambda (c_2.d: a descriptor's container).
package hp

object d_2 {
    @JvmStatic
    fun d(annotation: co.b_2): bo.e_2? = annotation.annotationClass

    @JvmStatic
    fun j(descriptor: bo.s_2): bo.w_2 = (descriptor as? WithModule)?.module
        ?: bo.w_2(bo.w_2.BuiltIns(rp.b0_2(Any::class)), emptyMap())

    /** A descriptor that knows its module. */
    interface WithModule {
        val module: bo.w_2
    }
}

object c_2 {
    @JvmField val d: (bo.j) -> bo.j? = { (it as? bo.h_2)?.d_4() }
}
