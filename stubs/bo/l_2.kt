// Stand-in for kotlin-reflect's R8-renamed DeclarationDescriptorVisitor (l_2), one visit member per kind
// of descriptor, and FunctionDescriptor (s_2).
package bo

interface l_2<R, D> {
    fun F(descriptor: fo.u0_2, data: D): R
    fun G(descriptor: pp.s_2, data: D): R
    fun K(descriptor: fo.j, data: D): R
    fun M(descriptor: fo.m0_2, data: D): R
    fun P(descriptor: fo.b0_2, data: D): R
    fun i(descriptor: fo.c0_2, data: D): R
    fun m(descriptor: fo.z_2, data: D): R
    fun o(descriptor: fo.k0_2, data: D): R
    fun p(descriptor: fo.e0_2, data: D): R
    fun q(descriptor: fo.d_2, data: D): R
    fun r(descriptor: fo.k_2, data: D): R
    fun u(descriptor: s_2, data: D): R
    fun x(descriptor: fo.l0_2, data: D): R
}

interface s_2
