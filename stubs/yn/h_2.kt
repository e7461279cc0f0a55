// Stand-ins for kotlin-reflect's R8-renamed KotlinBuiltIns (h_2.b: whether a class has the given fully
// qualified name; w whether a type is Any) and its FQ_NAMES (l_2.P = kotlin.reflect.KClass).
package yn

object h_2 {
    @JvmStatic
    fun b(descriptor: bo.e_2, fqName: String): Boolean = descriptor.fqName == fqName

    /** isAnyOrNullableAny: whether the type is kotlin.Any. */
    @JvmStatic
    fun w(type: rp.b0_2): Boolean = (type.classifier as? bo.e_2)?.fqName == "kotlin.Any"
}

object l_2 {
    @JvmField val P = "kotlin.reflect.KClass"
}
