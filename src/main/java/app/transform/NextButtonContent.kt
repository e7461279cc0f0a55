/*
 * Emits the common_next label followed by an arrow icon inside a hand-built layout node. After the
 * early-return check, the steps run in a fixed order between composer.V() and composer.p(true):
 * measure policy, the l or e0 call, the p_2.U writes, then both children.
 */
package app.transform

import app.flow.r_2
import c0.k_2
import c0.o1_2
import c0.r1_2
import com.facebook.appevents.m_2
import i1.l_2
import kotlin.jvm.functions.Function3
import o0.n1_2
import o0.k
import p1.w_2
import ixvelio.app.remove.R
import app.lambdas.n4
import w0.o_2
import w0.p_2
import w0.*

object NextButtonContent : Function3<r1_2, o_2, Int, Unit> {
    override fun invoke(rowScope: r1_2, composer: o_2, changed: Int) {
        // Returns without emitting anything only when (changed and 17) equals 16 and composer.x()
        // is true.
        if (changed and 17 == 16 && composer.x()) {
            composer.L()
            return
        }
        val verticalAlignment = i1.b_2.k
        val modifier = l_2.a
        // Row node holding the label and the arrow icon
        val measurePolicy = o1_2.b(k_2.a, verticalAlignment, composer, 48)
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = m_2.t(modifier, composer)
        val nodeFactory = h2.k_2.b
        composer.V()
        // composer.O picks the call: when true, nodeFactory is passed to l; otherwise e0 runs. The
        // same flag also forces the key-hash write below.
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.e0()
        }
        p_2.U(measurePolicy, h2.k_2.f, composer)
        p_2.U(localMap, h2.k_2.e, composer)
        val setCompositeKeyHash = h2.k_2.g
        // The key hash is written only when composer.O is true or composer.G() differs from
        // composer.P.
        if (composer.O || composer.G() != compositeKeyHash) {
            qd.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        p_2.U(materializedModifier, h2.k_2.d, composer)
        n4.b(com.facebook.appevents.i_2.J(R.string.common_next, composer), null,
            w_2.d, 0L, null, null, null, 0L, null, null, 0L,
            0, false, 0, 0, null,
            (composer.k(o0.o1_2.b) as n1_2).k,
            composer, 384, 0, 65530)
        r_2.c(R.drawable.ic_arrow_right_white_24dp, "", androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.d_2.i(modifier, 24f), 8f, 0f, 0f, 0f, 14), null, null, composer, 438, 4088)
        composer.p(true)
    }
}
