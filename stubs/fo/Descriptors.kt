// Stand-ins for kotlin-reflect's R8-renamed descriptor classes: the kinds DeclarationDescriptorVisitor
// (bo.l_2) visits. k0_2 is a property descriptor: r and s its extension and dispatch receiver parameters,
// f whether it is a var.
package fo

open class u0_2
open class j
interface m0_2 : bo.s_2
open class b0_2
open class c0_2
open class z_2
open class k0_2 {
    @JvmField var r: Any? = null
    @JvmField var s: Any? = null
    @JvmField var f: Boolean = false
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
