/*
 * Renders a selectable service button into a ColumnScope. An outer box holds a row with the label
 * text, an 8f gap and an arrow icon. When showPopularTag is set, the box also holds a 76f by 26f
 * tag with a background drawable and the common_popular string. isSelected picks
 * AppColors.selected or AppColors.unselected for the label and arrow, and AppColors.selected or
 * w_2.h for the tag background. Each container is opened with the same run of composer calls and
 * later closed with composer.p(true), so opens and closes must stay paired in this order.
 */
package app.onboarding

import c0.o1_2
import c0.r1_2

import p1.w_2

import ixvelio.app.remove.R

import app.lambdas.n4
import app.lambdas.u4_2
import app.lambdas.v4_2
import app.lambdas.z0_2
import t0.*
import i1.j
import q2.b
import w0.*

import theme.AppColors

// Button
class ServiceButtonContent(
    private val label: String,
    private val showPopularTag: Boolean,
    private val isSelected: Boolean,
) : (Any?, Any?, Any?) -> Any {
    /**
     * Takes a ColumnScope, the composer w0.o_2 and an Int of change flags, and always returns
     * Unit, so everything it produces goes through the composer rather than the return value.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        val column = p1 as androidx.compose.foundation.layout.ColumnScope
        val composer = p2 as w0.o_2
        val changed = (p3 as Number).toInt()
        // Only when bits 0x01 and 0x10 of changed read as 0x10 and composer.x() is true does it
        // call composer.L() and emit nothing. For example, changed 0x10 takes this branch, while
        // 0x11 or 0x00 do not.
        if ((changed and 0x11) == 0x10 && composer.x()) {
            composer.L()
        } else {
            val companion = i1.l_2.a
            val modifier = androidx.compose.foundation.layout.d_2.a
            val center = i1.b_2.a
            // Measure policy for the outer box, built from alignment i1.b_2.a; the tag box below
            // builds its own policy the same way.
            val boxMeasurePolicy = c0.r_2.e(center, false)
            val currentCompositeKeyHash = composer.P
            val currentComposer = composer.m()

            val materializedModifier = com.facebook.appevents.m_2.t(modifier, composer)
            // Opens the outer box: composer.l(h2.k_2.b) runs only while composer.O is true,
            // otherwise e0() is called, and then the policy, the composer.m() value and the
            // modifier are stored through w0.p_2.U.
            composer.V()
            if (composer.O) {
                composer.l(h2.k_2.b)
            } else {
                composer.e0()
            }
            w0.p_2.U(boxMeasurePolicy, h2.k_2.f, composer)
            w0.p_2.U(currentComposer, h2.k_2.e, composer)

            // The key hash is written back only when composer.O is set or G() no longer equals the
            // value read before opening; the row and tag repeat this check.
            if (composer.O || composer.G() != currentCompositeKeyHash) {
                qd.a_2.p(currentCompositeKeyHash, composer, currentCompositeKeyHash, h2.k_2.g)
            }
            w0.p_2.U(materializedModifier, h2.k_2.d, composer)

            val rowModifier = androidx.compose.foundation.layout.b_2.a
            // The row modifier is built by passing 16f and 28f to c_2.h; the row's alignment and
            // arrangement below feed its measure policy.
            val padding =
                androidx.compose.foundation.layout.c_2.h(
                    companion,
                    16f,
                    28f
                )
            val verticalAlignment = i1.b_2.k

            val horizontalArrangement = c0.k_2.a
            val rowMeasurePolicy = o1_2.b(horizontalArrangement, verticalAlignment, composer, 48)
            val rowCompositeKeyHash = composer.P
            val rowCurrentComposor = composer.m()
            val rowMaterializedModifier = com.facebook.appevents.m_2.t(padding, composer)
            composer.V()
            if (composer.O) {
                composer.l(h2.k_2.b)
            } else {
                composer.e0()
            }
            w0.p_2.U(rowMeasurePolicy, h2.k_2.f, composer)
            w0.p_2.U(rowCurrentComposor, h2.k_2.e, composer)
            if (composer.O || composer.G() != rowCompositeKeyHash) {
                qd.a_2.p(rowCompositeKeyHash, composer, rowCompositeKeyHash, h2.k_2.g)
            }
            w0.p_2.U(rowMaterializedModifier, h2.k_2.d, composer)

            // The label's style comes from the u4_2 read through composer.k(v4_2.a), while its
            // colour depends only on isSelected.
            val color =
                (composer.k(v4_2.a) as u4_2).h
            val fontWeight = v2.b0_2.j
            val textModifier = r1_2.a(modifier)
            val buttonTextColor = if (isSelected) AppColors.selected else AppColors.unselected

            n4.b(
                label,
                textModifier,
                buttonTextColor,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                color,
                composer,
                196608,
                0,
                65496
            )

            // Fixed 8f gap between the label and the arrow icon.
            nn.a_2.c(
                androidx.compose.foundation.layout.d_2.m(
                    companion,
                    8f
                ),
                composer
            )

            // The arrow uses the same selected or unselected colour as the label, so the two
            // always change together.
            z0_2.a(
                com.facebook.appevents.g_2.p(
                    R.drawable.ic_headline_button_arrow_right,
                    composer,
                    6
                ),
                null,
                null,
                if (isSelected) AppColors.selected else AppColors.unselected,
                composer,
                48,
                4
            )

            // Closes the row. The R call that follows and the p(false) after the tag bracket the
            // optional tag, whether or not it is shown.
            composer.p(true)
            composer.R(-1899325887)

            // The tag is emitted after the row is closed, so it belongs to the outer box and is
            // placed through rowModifier.a with i1.b_2.c.
            if (showPopularTag) {
                // These two sizes are used both for the tag box and for the background image
                // inside it, so both share one size.
                val tagWidth = 76f
                val tagHeight = 26f
                val tagModifier =
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.m(
                            rowModifier.a(companion, i1.b_2.c),
                            tagWidth
                        ), tagHeight
                    )
                val tagMeasurePolicy = c0.r_2.e(center, false)
                val tagCompositeKeyHash = composer.P
                val tagCurrentComposer = composer.m()
                val tagMaterializedModifier = com.facebook.appevents.m_2.t(tagModifier, composer)
                composer.V()
                if (composer.O) {
                    composer.l(h2.k_2.b)
                } else {
                    composer.e0()
                }
                w0.p_2.U(tagMeasurePolicy, h2.k_2.f, composer)
                w0.p_2.U(tagCurrentComposer, h2.k_2.e, composer)
                if (composer.O || composer.G() != tagCompositeKeyHash) {
                    qd.a_2.p(tagCompositeKeyHash, composer, tagCompositeKeyHash, h2.k_2.g)
                }
                w0.p_2.U(tagMaterializedModifier, h2.k_2.d, composer)

                z0_2.a(
                    com.facebook.appevents.g_2.p(
                        R.drawable.bg_tag_popular,
                        composer,
                        6
                    ),
                    null,
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.m(
                            companion,
                            tagWidth
                        ), tagHeight
                    ),
                    if (isSelected) AppColors.selected else w_2.h,
                    composer,
                    432,
                    0
                )
                // The tag text is the common_popular string in colour w_2.d, with 5f as the second
                // c_2.k value and a style built from the theme's o value and c_2.r(9).
                n4.b(
                    com.facebook.appevents.i_2.J(
                        R.string.common_popular,
                        composer
                    ),
                    androidx.compose.foundation.layout.c_2.k(
                        companion,
                        0f,
                        5f,
                        0f,
                        0f,
                        13
                    )
                        .j(modifier),
                    w_2.d,
                    0L,
                    null,
                    fontWeight,
                    null,
                    0L,
                    null,
                    b3.i_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    q2.j0_2.b(
                        (composer.k(v4_2.a) as u4_2).o,
                        0L,
                        com.bumptech.glide.c_2.r(9),
                        null,
                        null,
                        0L,
                        null,
                        0,
                        0L,
                        null,
                        null,
                        16777213
                    ),
                    composer,
                    197040,
                    0,
                    64984
                )
                // Closes the tag box; it sits inside the if so it runs only when the tag box was
                // opened.
                composer.p(true)
            }
            composer.p(false)
            // Closes the outer box opened at the start of this branch.
            composer.p(true)
        }
        return Unit
    }
}
