/*
 * Draws a row with an arrow icon and a label, both tinted with color, inside an outer container
 * padded by 16 on each side. invoke builds two container nodes with the same steps: measure
 * policy, local map, key hash, then modifier. It draws the icon inside the inner node and the
 * label text after it. The whole body is skipped only when the low two bits of intValue equal 2
 * and composer.x() returns true; composer.L() runs in that case.
 */
package app.onboarding

import ixvelio.app.remove.R
import t0.*
import w0.*

class LinkRowContent(
    @JvmField val label: String,
    @JvmField val color: Long,
) : Function2<w0.o_2, Int, Unit> {

    override fun invoke(composer: w0.o_2, intValue: Int) {
        // Example: intValue 2 or 6 gives 2 under mask 3, so drawing depends on composer.x().
        // Values 0, 1 or 3 always draw.
        if ((intValue and 3) != 2 || !composer.x()) {
            val modifier = i1.l_2.a
            val fill = androidx.compose.foundation.layout.d_2.a
            // The same 16f is used for the outer padding and passed again to the text modifier, so
            // changing it moves both.
            val padding = 16f
            val outerModifier = androidx.compose.foundation.layout.c_2.g(fill, padding)
            val outerPolicy = c0.r_2.e(i1.b_2.a, false)
            val outerKeyHash = composer.P
            val outerLocalMap = composer.m()
            val outerMaterialized = com.facebook.appevents.m_2.t(outerModifier, composer)
            val factory = h2.k_2.b
            // Emits the outer box node.
            composer.V()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.e0()
            }
            val setMeasurePolicy = h2.k_2.f
            w0.p_2.U(outerPolicy, setMeasurePolicy, composer)
            val setLocalMap = h2.k_2.e
            w0.p_2.U(outerLocalMap, setLocalMap, composer)
            val setCompositeKeyHash = h2.k_2.g
            // The hash is written when inserting or when the stored value differs from
            // outerKeyHash. A matching hash is left as it is.
            if (composer.O || composer.G() != outerKeyHash) {
                qd.a_2.p(outerKeyHash, composer, outerKeyHash, setCompositeKeyHash)
            }
            val setModifier = h2.k_2.d
            w0.p_2.U(outerMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val center = i1.b_2.e
            // The inner container's own placement uses i1.b_2.f through boxScope. Its content is
            // aligned by center (i1.b_2.e).
            val iconBoxModifier = boxScope.a(modifier, i1.b_2.f)
            val iconBoxPolicy = c0.r_2.e(center, false)
            val iconBoxKeyHash = composer.P
            val iconBoxLocalMap = composer.m()
            val iconBoxMaterialized = com.facebook.appevents.m_2.t(iconBoxModifier, composer)
            // Emits the aligned box that holds the arrow icon.
            composer.V()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.e0()
            }
            // The inner node reuses the factory and setters fetched for the outer node. Only the
            // policy, map, hash and modifier values differ.
            w0.p_2.U(iconBoxPolicy, setMeasurePolicy, composer)
            w0.p_2.U(iconBoxLocalMap, setLocalMap, composer)
            if (composer.O || composer.G() != iconBoxKeyHash) {
                qd.a_2.p(iconBoxKeyHash, composer, iconBoxKeyHash, setCompositeKeyHash)
            }
            w0.p_2.U(iconBoxMaterialized, setModifier, composer)
            composer.R(1551391566)
            val arrow = com.facebook.appevents.g_2.p(R.drawable.ic_headline_button_arrow_right, composer, 6)
            // The icon tint is color, the same value later passed to the label text.
            t0.z0_2.a(arrow, null, null, color, composer, 48, 4)
            composer.p(false)
            composer.p(true)
            // The text style is read from t0.v4_2.a on every run rather than stored, so a new
            // value takes effect the next time this runs.
            val textStyle = (composer.k(t0.v4_2.a) as t0.u4_2).g
            val fontWeight = v2.b0_2.j
            val textModifier = androidx.compose.foundation.layout.c_2.i(
                androidx.compose.foundation.layout.d_2.c,
                padding,
                0f,
                2,
            )
            val textAlign = b3.i_2(3)
            t0.n4.b(
                label, textModifier, color, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0,
                null, textStyle, composer, 196656, 0, 64984,
            )
            composer.p(true)
        } else {
            composer.L()
        }
    }
}
