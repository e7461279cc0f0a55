/*
 * Holds sixteen values and, when invoked, forwards the first fourteen, the composer and two
 * adjusted ints to com.bumptech.glide.e_2.b.
 */
package f0

import c0.j1_2

class e_2(
    @JvmField val d: i1.o_2,
    @JvmField val e: d_2,
    @JvmField val f: j1_2,
    @JvmField val g: Boolean,
    @JvmField val h: a0.k_2,
    @JvmField val i: Boolean,
    @JvmField val j: Int,
    @JvmField val k: Float,
    @JvmField val l: k_2,
    @JvmField val m: a2.a_2,
    @JvmField val n: Function1<Any?, Any?>,
    @JvmField val o: i1.f_2,
    @JvmField val p: a0.r_2,
    @JvmField val q: e1.d_2,
    @JvmField val r: Int,
    @JvmField val s: Int,
) : (w0.o_2, Int) -> Unit {

    override fun invoke(composer: w0.o_2, changed: Int) {
        // The int is r with bit 0 forced on, so r = 6 gives 7, passed through uq.k_2.D; s goes
        // through the same call unchanged.
        val updatedChanged = uq.k_2.D(r or 1)
        val updatedDefaults = uq.k_2.D(s)
        com.bumptech.glide.e_2.b(
            d, e, f, g, h, i, j, k, l, m, n, o, p, q,
            composer,
            updatedChanged,
            updatedDefaults
        )
    }
}
