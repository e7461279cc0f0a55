// Stand-ins for kotlin-reflect's R8-renamed descriptors read when an annotation is deserialized:
// w_2 ModuleDescriptor (b() its built-ins, a(classId) a class of the module), e_2 ClassDescriptor
// (n() constructors, f() default type), d_2 ClassConstructorDescriptor, k0_2 SourceElement (L0 NO_SOURCE).
package bo

class w_2(private val builtIns: BuiltIns, private val classes: Map<ap.b_2, e_2>) {
    /** The module's built-in types: e() Any, f(arrayType) an array's element type, a(value) a constant's type. */
    class BuiltIns(private val anyType: rp.b0_2) {
        fun e(): rp.b0_2 = anyType

        fun f(arrayType: rp.b0_2): rp.b0_2 = arrayType.argument ?: anyType

        fun a(value: Any?): rp.b0_2 = rp.b0_2(value?.javaClass?.kotlin)
    }

    fun b(): BuiltIns = builtIns

    fun a(classId: ap.b_2): e_2? = classes[classId]
}

open class e_2(val kind: Int, val fqName: String, private val constructors: List<Any>) : h_2, f_2 {
    /** Its supertypes (f().l0().d()), its annotations, its static scope (Y) and type parameters. */
    @JvmField var supertypes: List<rp.b0_2> = emptyList()
    @JvmField var annotations: co.h_2 = co.h_2(emptyList())
    @JvmField var staticScope: Any? = null
    @JvmField var typeParameters: List<n0_2> = emptyList()
    @JvmField var inner: Boolean = false
    @JvmField var container: j? = null

    fun n(): Collection<Any> = constructors

    fun f(): rp.b0_2 = rp.b0_2(this)

    override fun getAnnotations(): co.h_2 = annotations

    /** The static member scope. */
    fun Y(): Any? = staticScope

    /** The type constructor: its parameters. */
    fun m(): TypeConstructor? = TypeConstructor(typeParameters)

    class TypeConstructor(val parameters: List<n0_2>)

    override fun h(): List<n0_2> = typeParameters

    override fun s(): Boolean = inner

    override fun d_4(): j? = container
}

interface d_2

interface k0_2 {
    companion object {
        @JvmField val L0: k0_2 = object : k0_2 {}
    }
}
