/*
 * Builds one billing plan card directly through composer calls. An outer box holds a column, and
 * an optional radio control is positioned through the box scope. The column stacks a header
 * section drawn by c0.p0.a with PremiumPlanHeaderContent, a row with title, label and period, an
 * optional monthly price subtitle, an optional description and a spacer. isFreeTrial alone decides
 * whether the radio control is drawn and which of two subtitle variants can appear. isChecked only
 * feeds the radio state, and onSelectPlan is reached only through a memoized SelectPlanAction.
 * Each optional block sits between an R call with a fixed key and a later p(false).
 */
package app.premium

import android.content.Context

import androidx.compose.ui.platform.LocalContext

import app.billing.BillingPlan
import app.format.PlanDescriptions
import app.format.PriceFormatter
import theme.AppColors
import spacing.Spacers

import c0.o1_2
import c0.r1_2

import ixvelio.app.remove.R

import app.lambdas.j2
import app.lambdas.l2_2
import app.lambdas.n4
import app.lambdas.u4_2
import app.lambdas.v4_2
import app.onboarding.OnboardingLambda as PremiumPlanHeaderContent
import app.premium.PlanSelectAction as SelectPlanAction
import t0.*
import w0.*
import i1.j
import q2.b
import composebridge.packedColor

// Plan card: title row, price texts and, when enabled, a radio button on the right.
class PremiumPlanCardContent(
    val isFreeTrial: Boolean,
    val isChecked: Boolean,
    val onSelectPlan: (BillingPlan) -> Unit,
    val plan: BillingPlan,
) : (Any?, Any?) -> Any? {
    /**
     * Always returns Unit; obj1 must be a w0.o_2 and obj2 a Number, otherwise the casts throw
     * ClassCastException.
     */
    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        val composer = obj1 as w0.o_2
        // When the low two bits of obj2 equal 2 and composer.x() is true, all card content is
        // skipped and only composer.L() runs; obj2 = 6 gives 6 and 3 = 2 and can skip, while obj2
        // = 7 gives 3 and always builds the card.
        if (((obj2 as Number).toInt() and 3) == 2 && composer.x()) {
            composer.L()
        } else {
            // modifier is the base for the label, price row, subtitles, description, spacer and
            // radio, while fillMaxWidth is the base for the box, column and header.
            val modifier = i1.l_2.a
            val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
            val boxMeasurePolicy = c0.r_2.e(i1.b_2.a, false)
            // The box, column and row all follow the same steps: capture P and m(), derive the
            // modifier with m_2.t, and call V. Then call l(nodeConstructor) when O is true or e0
            // otherwise. Finally apply measure policy, local map, key hash and modifier through
            // the h2.k_2 setters, in that order.
            val boxKeyHash = composer.P
            val boxLocalMap = composer.m()
            val boxModifier = com.facebook.appevents.m_2.t(fillMaxWidth, composer)
            val nodeConstructor = h2.k_2.b
            composer.V()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.e0()
            }
            val setMeasurePolicy = h2.k_2.f
            w0.p_2.U(boxMeasurePolicy, setMeasurePolicy, composer)
            val setLocalMap = h2.k_2.e
            w0.p_2.U(boxLocalMap, setLocalMap, composer)
            val setKeyHash = h2.k_2.g
            // The key hash setter runs only when O is true or G() differs from the captured
            // boxKeyHash, so an unchanged hash skips qd.a_2.p.
            if (composer.O || composer.G() != boxKeyHash) {
                qd.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = h2.k_2.d
            w0.p_2.U(boxModifier, setModifier, composer)
            // boxScope is held across the whole column because only radioModifier, built at the
            // very end, uses it.
            val boxScope = androidx.compose.foundation.layout.b_2.a

            // Column with the texts of the card
            val columnMeasurePolicy = c0.y_2.a(c0.k_2.c, i1.b_2.m, composer, 0)
            // Reuses nodeConstructor and the four setters read for the box, so all three nodes go
            // through the same h2.k_2 members.
            val columnKeyHash = composer.P
            val columnLocalMap = composer.m()
            val columnModifier = com.facebook.appevents.m_2.t(fillMaxWidth, composer)
            composer.V()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.e0()
            }
            w0.p_2.U(columnMeasurePolicy, setMeasurePolicy, composer)
            w0.p_2.U(columnLocalMap, setLocalMap, composer)
            if (composer.O || composer.G() != columnKeyHash) {
                qd.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            w0.p_2.U(columnModifier, setModifier, composer)
            // verticalSpacing 12 feeds both the header's third c_2.k argument and the spacer.
            // horizontalPadding 14 goes into the second and fourth c_2.k argument for the header,
            // price row, second subtitle and description.
            val verticalSpacing = 12f
            val horizontalPadding = 14f
            val headerModifier = androidx.compose.foundation.layout.c_2.k(
                fillMaxWidth,
                horizontalPadding,
                verticalSpacing,
                horizontalPadding,
                0.0f,
                8
            )
            val headerArrangement = c0.k_2.e
            val currentPlan = plan
            val checked = isChecked
            // currentPlan reaches the header only through PremiumPlanHeaderContent(currentPlan,
            // 4), wrapped by e1.e_2.c under a fixed key together with composer.
            c0.p0.a(
                headerModifier,
                null,
                headerArrangement,
                0,
                0,
                null,
                e1.e_2.c(658205980, PremiumPlanHeaderContent(currentPlan, 4), composer),
                composer,
                1573248,
                58
            )
            val priceAmount = currentPlan.priceAmount
            // monthlyPrice can be null, and both subtitle blocks test it, so a null result hides
            // the monthly price line whatever isFreeTrial is.
            val monthlyPrice = PriceFormatter.formatMonthlyPrice(currentPlan.currencyCode, priceAmount, currentPlan.period())
            val smallSpacing = 2f
            // Unlike the header, this modifier starts from modifier, uses smallSpacing 2 where the
            // header uses 12, and chains fillMaxWidth afterwards with j.
            val priceRowModifier = androidx.compose.foundation.layout.c_2.k(
                modifier,
                horizontalPadding,
                smallSpacing,
                horizontalPadding,
                0.0f,
                8
            ).j(fillMaxWidth)

            // Row with the title, the optional label and the billing period
            val centerVertically = i1.b_2.k
            // The row reuses the box's node steps with its own rowKeyHash and rowModifier; its
            // measure policy combines c0.k_2.a with centerVertically.
            val rowMeasurePolicy = o1_2.b(c0.k_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowModifier = com.facebook.appevents.m_2.t(priceRowModifier, composer)
            composer.V()
            if (composer.O) {
                composer.l(nodeConstructor)
            } else {
                composer.e0()
            }
            w0.p_2.U(rowMeasurePolicy, setMeasurePolicy, composer)
            w0.p_2.U(rowLocalMap, setLocalMap, composer)
            if (composer.O || composer.G() != rowKeyHash) {
                qd.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            w0.p_2.U(rowModifier, setModifier, composer)
            val title = currentPlan.title
            val typographyLocal = v4_2.a
            // The title takes typography field g and the packed color-scheme field o, while the
            // label, period and subtitles all use AppColors.textSecondary.
            val titleStyle = (composer.k(typographyLocal) as u4_2).g
            val colorSchemeLocal = t0.i0_2.a
            n4.b(
                title,
                null,
                packedColor((composer.k(colorSchemeLocal) as t0.g0_2).o),
                0L,
                null,
                null,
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
                titleStyle,
                composer,
                0,
                0,
                65530
            )
            // This R and the p(false) after the label block both run whether or not hasLabel
            // holds; later optional blocks keep the same pairing with their own keys.
            composer.R(339609950)
            // hasLabel also appears negated in both subtitle conditions, so a plan with a label
            // never shows the monthly price subtitle.
            if (currentPlan.hasLabel) {
                val label = currentPlan.label
                // labelStyle derives from typography field i through q2.j0_2.b with b3.j.d,
                // whereas the period and subtitles use field n as it is.
                val labelStyle = q2.j0_2.b(
                    (composer.k(typographyLocal) as u4_2).i,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    b3.j.d,
                    0,
                    0L,
                    null,
                    null,
                    16773119
                )
                val labelColor = AppColors.textSecondary
                n4.b(
                    label,
                    androidx.compose.foundation.layout.c_2.k(modifier, 8f, 0.0f, 0.0f, 0.0f, 14),
                    labelColor,
                    0L,
                    null,
                    null,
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
                    labelStyle,
                    composer,
                    48,
                    0,
                    65528
                )
            }
            composer.p(false)
            composer.R(339627465)
            // One-time plans get no period line; other plans look up their periodType text in the
            // resources of the Context read from LocalContext.
            if (!currentPlan.isOneTime()) {
                val resources = (composer.k(LocalContext) as Context).resources
                val periodText = PriceFormatter.periodText(resources, currentPlan.periodType)
                // Falls back to the plan's own period name when no resource text exists
                val periodLine = " / " + (if (periodText.length > 0) periodText else currentPlan.periodName)
                // For example, a periodText of "month" gives " / month", while an empty periodText
                // gives " / " followed by periodName.
                val periodStyle = (composer.k(typographyLocal) as u4_2).n
                n4.b(
                    periodLine,
                    null,
                    AppColors.textSecondary,
                    0L,
                    null,
                    null,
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
                    periodStyle,
                    composer,
                    0,
                    0,
                    65530
                )
            }
            composer.p(false)
            composer.R(339648317)
            // showsSelector equals isFreeTrial; it picks between the two subtitle variants and
            // gates the radio control.
            val showsSelector = isFreeTrial
            // This variant serves cards without the selector and uses r1_2.a on modifier; when
            // isFreeTrial is true, the later variant after p(true) runs instead.
            if (monthlyPrice != null && !currentPlan.hasLabel && !showsSelector) {
                // premium_plan_subtitle_monthly_price gets monthlyPrice as its only format
                // argument through i_2.K, the same as in the second variant.
                val subtitle = com.facebook.appevents.i_2.K(
                    R.string.premium_plan_subtitle_monthly_price,
                    arrayOf<Any?>(monthlyPrice),
                    composer
                )
                val subtitleModifier = r1_2.a(modifier)
                val subtitleStyle = (composer.k(typographyLocal) as u4_2).n
                n4.b(
                    subtitle,
                    subtitleModifier,
                    AppColors.textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    b3.i_2(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleStyle,
                    composer,
                    0,
                    0,
                    65016
                )
            }
            composer.p(false)
            composer.p(true)
            composer.R(-594431786)
            // This variant has the same text and style as the first, but runs after p(true) with a
            // c_2.k modifier of 14, 2, 14 and 0. Since the two conditions differ only in
            // showsSelector, at most one variant is drawn.
            if (monthlyPrice != null && !currentPlan.hasLabel && showsSelector) {
                val subtitle = com.facebook.appevents.i_2.K(
                    R.string.premium_plan_subtitle_monthly_price,
                    arrayOf<Any?>(monthlyPrice),
                    composer
                )
                val subtitleModifier = androidx.compose.foundation.layout.c_2.k(
                    modifier,
                    horizontalPadding,
                    smallSpacing,
                    horizontalPadding,
                    0.0f,
                    8
                )
                val subtitleStyle = (composer.k(typographyLocal) as u4_2).n
                n4.b(
                    subtitle,
                    subtitleModifier,
                    AppColors.textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    b3.i_2(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleStyle,
                    composer,
                    0,
                    0,
                    65016
                )
            }
            composer.p(false)
            // planDescription is computed on every pass before the R call; only a non-empty result
            // is drawn, using the same modifier values and style as the second subtitle.
            val description = PlanDescriptions.planDescription(currentPlan, composer)
            composer.R(-594408348)
            if (description.length > 0) {
                val descriptionModifier = androidx.compose.foundation.layout.c_2.k(
                    modifier,
                    horizontalPadding,
                    smallSpacing,
                    horizontalPadding,
                    0.0f,
                    8
                )
                val descriptionStyle = (composer.k(typographyLocal) as u4_2).n
                n4.b(
                    description,
                    descriptionModifier,
                    AppColors.textSecondary,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    b3.i_2(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    descriptionStyle,
                    composer,
                    0,
                    0,
                    65016
                )
            }
            composer.p(false)
            // The spacer passes verticalSpacing to d_2.c, so it uses 12, the same number as the
            // header's third c_2.k argument.
            Spacers.spacer(
                androidx.compose.foundation.layout.d_2.c(modifier, verticalSpacing),
                composer
            )
            // The radio code comes after this p(true), after all column content, and is positioned
            // with boxScope rather than inside the column.
            composer.p(true)
            composer.R(-796294196)
            if (showsSelector) {
                val selectedColor = AppColors.radioSelected
                val unselectedColor = AppColors.radioUnselected
                val unspecified = p1.w_2.h
                val colorScheme = composer.k(colorSchemeLocal) as t0.g0_2
                // Default radio colors are built only while colorScheme.Q is null and are then
                // stored there, so later passes with the same color scheme object skip the
                // t0.i0_2.c lookups.
                var defaultColors = colorScheme.Q
                if (defaultColors == null) {
                    val radioToken = v0.j.a
                    val defaultSelected = t0.i0_2.c(colorScheme, 26)
                    val defaultUnselected = t0.i0_2.c(colorScheme, 19)
                    val disabledSelected = p1.w_2.b(t0.i0_2.c(colorScheme, 18), 0.38f, 14)
                    val disabledUnselected = p1.w_2.b(t0.i0_2.c(colorScheme, 18), 0.38f, 14)
                    defaultColors = j2(defaultSelected, defaultUnselected, disabledSelected, disabledUnselected)
                    colorScheme.Q = defaultColors
                }
                // 16L is the unspecified color: such entries take the default colors
                val selected = if (selectedColor == 16L) defaultColors.a else selectedColor
                val unselected = if (unselectedColor == 16L) defaultColors.b else unselectedColor
                // Both disabled colors come from unspecified, read from p1.w_2.h; the 16L test is
                // written inverted on the next line, but the result follows the same fallback rule
                // as the enabled colors.
                val disabledSelected = if (unspecified != 16L) unspecified else defaultColors.c
                val disabledUnselected = if (unspecified == 16L) defaultColors.d else unspecified
                val radioColors = j2(selected, unselected, disabledSelected, disabledUnselected)
                // radioModifier starts from boxScope.a with i1.b_2.f, then applies c_2.k with 16
                // as its fourth argument, then d_2.i with 24.
                val radioModifier = androidx.compose.foundation.layout.d_2.i(
                    androidx.compose.foundation.layout.c_2.k(
                        boxScope.a(modifier, i1.b_2.f),
                        0.0f,
                        0.0f,
                        16f,
                        0.0f,
                        11
                    ),
                    24f
                )
                composer.R(-796290378)
                val onSelect = onSelectPlan
                // Using or instead of || means both f and h are called on every pass, so neither
                // check is skipped.
                val changed = composer.f(onSelect) or composer.h(currentPlan)
                var onClick = composer.G()
                // A new SelectPlanAction of kind 1 is built and stored with b0 only when either
                // check is true or G() returned w0.l_2.a; otherwise the stored action is reused.
                if (changed || onClick === w0.l_2.a) {
                    onClick = SelectPlanAction(onSelect, currentPlan, 1)
                    composer.b0(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                composer.p(false)
                // isChecked only reaches the card here, as the first argument to l2_2.a, followed
                // by clickAction.
                l2_2.a(checked, clickAction, radioModifier, false, radioColors, null, composer, 0)
            }
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
