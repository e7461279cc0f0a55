// Stand-ins for kotlin-reflect's R8-renamed descriptor classes: the kinds DeclarationDescriptorVisitor
// (bo.l_2) visits. u0_2 a value parameter; k0_2 is a property descriptor: r and s its extension and dispatch receiver parameters,
// f whether it is a var.
package fo

/**
 * ValueParameterDescriptorImpl: its owner, original, index (f), annotations, name, type, whether it
 * declares a default value, is crossinline (h) or noinline (i), its vararg element type (j) and source (c()).
 */
open class u0_2(
    val owner: bo.s_2,
    val original: u0_2?,
    @JvmField val f: Int,
    private val annotations: co.h_2,
    private val name: ap.f_2,
    private val type: rp.b0_2,
    val declaresDefaultValue: Boolean,
    @JvmField val h: Boolean,
    @JvmField val i: Boolean,
    @JvmField val j: rp.b0_2?,
    private val source: bo.k0_2,
) : o_2, v0_2 {
    fun getAnnotations(): co.h_2 = annotations

    override fun getName(): ap.f_2 = name

    override fun getType(): rp.b0_2 = type

    fun c(): bo.k0_2 = source
}
open class j
interface m0_2 : bo.s_2
open class b0_2
open class c0_2
open class z_2
open class k0_2 {
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var f: Boolean = false
    @JvmField var u: Any? = null
}
interface l0_2 : bo.s_2
open class e0_2
open class d_2
interface k_2 : bo.s_2

/** A function descriptor's value parameters (z). */
interface w_2 {
    fun z(): List<Any>
}

/** A named descriptor. */
interface o_2 {
    fun getName(): ap.f_2
}

/** A descriptor with a type (a value parameter's). */
interface v0_2 {
    fun getType(): rp.b0_2
}
