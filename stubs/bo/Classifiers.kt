// Stand-ins for kotlin-reflect's R8-renamed descriptor kinds: j DeclarationDescriptor, f_2 Annotated,
// h_2 ClassifierDescriptorWithTypeParameters (h() declared type parameters, s() isInner, d_4() container),
// a_2 PackageFragmentDescriptor, n0_2 TypeParameterDescriptor, c_2 CapturedTypeParameterDescriptor
// (a container's parameter seen from an inner classifier, its index shifted by the declared count),
// q_2 the lambdas of computeConstructorTypeParameters (g: a callable, h: not a constructor,
// i: the callable's type parameters).
package bo

interface j

interface f_2 {
    fun getAnnotations(): co.h_2
}

interface h_2 : j {
    fun h(): List<n0_2>
    fun s(): Boolean
    fun d_4(): j?
}

open class a_2 : j

interface n0_2 : j {
    val index: Int
}

class c_2(val original: n0_2, val owner: j, private val declaredCount: Int) : n0_2 {
    override val index: Int get() = original.index + declaredCount
}

/** CallableDescriptor: a function's or property's descriptor with its type parameters. */
interface CallableWithTypeParameters : j {
    val typeParameters: List<n0_2>
}

object q_2 {
    @JvmField val g: (j) -> Boolean = { it is CallableWithTypeParameters }
    @JvmField val h: (j) -> Boolean = { it !is d_2 }
    @JvmField val i: (j) -> Sequence<n0_2> = { (it as CallableWithTypeParameters).typeParameters.asSequence() }
}
