// Stand-ins for kotlin-reflect's R8-renamed KotlinType (b0_2: l0() its constructor, whose c() is the
// classifier; argument an array type's element type) and ErrorUtils (v_2.g: whether a class is an error class).
package rp

data class b0_2(val classifier: Any?, val argument: b0_2? = null) {
    class Constructor(private val classifier: Any?) {
        fun c(): Any? = classifier

        /** The supertypes of the classifier (a class descriptor's). */
        fun d(): Collection<b0_2> = (classifier as? bo.e_2)?.supertypes ?: emptyList()
    }

    fun l0(): Constructor = Constructor(classifier)
}

object v_2 {
    /** Classes that could not be resolved carry this name. */
    const val ERROR_NAME = "<ERROR CLASS>"

    @JvmStatic
    fun g(descriptor: bo.e_2): Boolean = descriptor.fqName == ERROR_NAME

    @JvmStatic
    fun g(descriptor: bo.h_2): Boolean = descriptor is bo.e_2 && g(descriptor)
}

/** SimpleType: a0() its type arguments. */
open class f0_2(private val arguments: List<Any?>) {
    fun a0(): List<Any?> = arguments
}
