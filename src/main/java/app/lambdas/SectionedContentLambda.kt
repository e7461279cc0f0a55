/*
 * Emits up to three optional colored sections and then contentLambda through calls on the w0.o_2
 * passed as the first argument, or only calls L() when the check on the second argument says to
 * skip. Two nested blocks are opened with the same V(), l or e0(), U sequence: the sections go in
 * the outer block, and contentLambda, painted with containerColor, goes in the inner one. Each
 * section sits in its own R(key) and p(false) pair.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda
import w0.*

class SectionedContentLambda(
    val headerContent: Function2<Any?, Any?, Any?>?,
    val bodyContent: Function2<Any?, Any?, Any?>?,
    val footerContent: Function2<Any?, Any?, Any?>?,
    val headerColor: Long,
    val bodyColor: Long,
    val footerColor: Long,
    val containerColor: Long,
    val contentLambda: e1.d_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(
        columnScope: Any?,
        snapshotStateList: Any?
    ): Any? {
        columnScope as w0.o_2
        snapshotStateList as Number
        // Skips only when the low two bits equal 2 and x() is true: an argument of 6 gives 6 and 3
        // = 2, so x() decides, while 1 gives 1 and emits at once.
        if ((snapshotStateList.toInt() and 3) != 2 || !columnScope.x()) {
            val finale = i1.l_2.a
            val wrap = androidx.compose.foundation.layout.c_2.f(finale, PassportSelection.e)
            val initialorderedlist =
                c0.y_2.a(c0.k_2.c, i1.b_2.m, columnScope, 0)
            // P is read once here and kept, so the later check against G() compares with this
            // earlier value.
            val justtext2 =
                columnScope.P
            val composespacer =
                columnScope.m()
            val editbutton =
                com.facebook.appevents.m_2.t(wrap, columnScope)
            val materialdatepicker =
                h2.k_2.b
            // Opens the outer block; on the O path l() is given h2.k_2.b, otherwise e0() is
            // called, and the same choice is repeated for the inner block.
            columnScope.V()
            if (columnScope.O) {
                columnScope.l(materialdatepicker)
            } else {
                columnScope.e0()
            }
            val llm =
                h2.k_2.f
            // The four h2.k_2 keys kept in llm, cancelbutton, recyclerview and gradientcolors are
            // reused for the inner block, in the same order.
            w0.p_2.U(initialorderedlist, llm, columnScope)
            val cancelbutton =
                h2.k_2.e
            w0.p_2.U(composespacer, cancelbutton, columnScope)
            val recyclerview =
                h2.k_2.g
            // qd.a_2.p runs when O is set or when G() no longer equals the P value read above.
            if (columnScope.O || columnScope.G() != justtext2) {
                qd.a_2.p(
                    justtext2,
                    columnScope,
                    justtext2,
                    recyclerview
                )
            }
            val gradientcolors =
                h2.k_2.d
            w0.p_2.U(editbutton, gradientcolors, columnScope)
            val rowdirection =
                c0.b0_2.a
            columnScope.R(-1924971291)
            // headerContent is kept in this local because the body section below also hands it to
            // c0_2.
            val headercontent3 =
                headerContent
            // The header passes 0 to SectionLambda and the footer passes 1.
            val recyclerviewlayout2 = 0
            if (headercontent3 != null) {
                // Unlike the other two sections, the header's color goes through p1.w_2 and q0.a.a
                // and is drawn with w0.p_2.a, without a TextStyleTokens.a value.
                w0.p_2.a(
                    q0.a.a(
                        p1.w_2(
                            headerColor
                        )
                    ), e1.e_2.c(
                        934657765,
                        SectionLambda(headercontent3, recyclerviewlayout2),
                        columnScope
                    ), columnScope, 56
                )
            }
            // p(false) closes the R group even when the section was null, so each R call stays
            // paired.
            columnScope.p(false)
            columnScope.R(-1924961479)
            // Despite its local name, this holds bodyContent.
            val footercontent =
                bodyContent
            if (footercontent != null) {
                val recyclerviewundo =
                    TextStyleTokens.a(
                        v0.b_2.c,
                        columnScope
                    )
                // The body wrapper receives headerContent as well as bodyContent, so it can be
                // given a null header.
                val append3 =
                    e1.e_2.c(
                        434448772,
                        androidx.compose.foundation.lazy.layout.c0_2(
                            12,
                            headercontent3,
                            footercontent
                        ),
                        columnScope
                    )
                com.facebook.appevents.g_2.a(
                    bodyColor,
                    recyclerviewundo,
                    append3,
                    columnScope,
                    384
                )
            }
            columnScope.p(false)
            columnScope.R(-1924936431)
            val headercontent2 =
                footerContent
            if (headercontent2 != null) {
                val hashdistributor =
                    TextStyleTokens.a(
                        v0.b_2.e,
                        columnScope
                    )
                val headercontent =
                    e1.e_2.c(
                        -796843771,
                        SectionLambda(headercontent2, 1),
                        columnScope
                    )
                com.facebook.appevents.g_2.a(
                    footerColor,
                    hashdistributor,
                    headercontent,
                    columnScope,
                    384
                )
            }
            columnScope.p(false)
            // The inner block's modifier starts again from i1.l_2.a rather than from wrap.
            val recyclerviewlayoutselector =
                rowdirection.a(finale, i1.b_2.o)
            val blocksviewadapter =
                c0.r_2.e(
                    i1.b_2.a,
                    false
                )
            val constraintsobject =
                columnScope.P
            val constraintsobjects =
                columnScope.m()
            val gnshiftindicatorview =
                com.facebook.appevents.m_2.t(
                    recyclerviewlayoutselector,
                    columnScope
                )
            columnScope.V()
            if (columnScope.O) {
                columnScope.l(materialdatepicker)
            } else {
                columnScope.e0()
            }
            w0.p_2.U(blocksviewadapter, llm, columnScope)
            w0.p_2.U(constraintsobjects, cancelbutton, columnScope)
            if (columnScope.O || columnScope.G() != constraintsobject) {
                qd.a_2.p(
                    constraintsobject,
                    columnScope,
                    constraintsobject,
                    recyclerview
                )
            }
            w0.p_2.U(gnshiftindicatorview, gradientcolors, columnScope)
            val recyclerviewlayout =
                v0.b_2.a
            val justtext =
                TextStyleTokens.a(
                    recyclerviewlayout,
                    columnScope
                )
            val gncontents =
                contentLambda
            // contentLambda is drawn unconditionally, unlike the three optional sections.
            com.facebook.appevents.g_2.a(
                containerColor,
                justtext,
                gncontents,
                columnScope,
                0
            )
            // One p(true) for each of the two V() calls, closing the inner block first.
            columnScope.p(true)
            columnScope.p(true)
        } else {
            columnScope.L()
        }
        return Unit
    }
}
