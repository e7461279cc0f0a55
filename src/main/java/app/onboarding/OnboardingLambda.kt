package app.onboarding

import app.renralix.RenraLixViewModel
import app.renralix.OpenSettingsPrompt
import app.renralix.PickerTabs
import app.renralix.ThumbnailSize
import app.billing.BillingPlan
import app.compose.ScreenHelpers
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.PermissionHelper
import t0.*
import w0.*
import i1.j
import q2.b
import composebridge.packedColor

/**
 * One Function3 serves several composable bodies. kind picks the body and decides what payload
 * must be, and a payload of the wrong type for its kind throws ClassCastException at the cast.
 */
class OnboardingLambda(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch returns Unit. Any kind other than 0 to 4 falls through to the PickerTabs body
     * rather than failing.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                /* Cut: waits on app.onboarding.OnboardingClickAction, OnboardingComposables.tooltipContent and the onboarding_tooltip_arrow drawable, which no file holds.
                val scope = first as v.y_2
                val composer = second as w0.o_2
                val alignment = i1.b_2.n
                val modifier = i1.l_2.a
                composer.R(-467230082)
                var remembered = composer.G()
                // OnboardingClickAction is built only while the value read back is w0.l_2.a. Later
                // calls reuse that first instance, and payload is never compared.
                if (remembered === w0.l_2.a) {
                    remembered = OnboardingClickAction(payload as w0.w0_2, 0)
                    composer.b0(remembered)
                }
                val onClick = remembered as Function0<*>
                // Closes the R(-467230082) group before the column is emitted, so the group holds
                // only the remembered click action.
                composer.p(false)
                val clickableModifier = androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7)
                val measurePolicy = c0.y_2.a(c0.k_2.c, alignment, composer, 48)
                val compositeKeyHash = composer.P
                val localMap = composer.m()
                val materialized = com.facebook.appevents.m_2.t(clickableModifier, composer)
                val factory = h2.k_2.b
                // Emits the column node, reusing it when the composition is not inserting.
                composer.V()
                if (composer.O) {
                    composer.l(factory)
                } else {
                    composer.e0()
                }
                w0.p_2.U(measurePolicy, h2.k_2.f, composer)
                w0.p_2.U(localMap, h2.k_2.e, composer)
                val setCompositeKeyHash = h2.k_2.g
                // The hash is written when inserting or when the value read back differs from
                // compositeKeyHash. An unchanged hash causes no write.
                if (composer.O || composer.G() != compositeKeyHash) {
                    qd.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                w0.p_2.U(materialized, h2.k_2.d, composer)
                t0.i3_2.a(
                    null, i0.e_2.a(16f), p1.w_2.d, 0L, 0f, 0f, null,
                    OnboardingComposables.tooltipContent, composer, 12583296, 121,
                )
                v2.d0_2.a(
                    com.facebook.appevents.g_2.p(R.drawable.onboarding_tooltip_arrow, composer, 6),
                    null, null, null, null, 0f, null, composer, 48, 124,
                )
                // Ends the column started at V(). The tooltip surface and the arrow image above
                // are its children.
                composer.p(true)
                */ error("OnboardingLambda kind $kind waits on classes no file holds")
            }
            1 -> {
                /* Cut: waits on a ScreenHelpers.rememberAssetState(RenraLixViewModel, ThumbnailSize) that no file holds (the tree's takes a ThumbnailSource).
                val AnimatedVisibility = first as v.y_2
                val composer = second as w0.o_2
                val size = ThumbnailSize.FULL
                val image = ScreenHelpers.rememberAssetState(
                    payload as RenraLixViewModel,
                    size,
                    composer,
                )
                val contentScale = f2.j.c
                v2.d0_2.a(
                    image,
                    "",
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.d_2.c,
                        p1.w_2.d,
                        p1.p0.a,
                    ),
                    null,
                    contentScale,
                    0f,
                    null,
                    composer,
                    25008,
                    104,
                )
                */ error("OnboardingLambda kind $kind waits on classes no file holds")
            }
            2 -> {
                /* Cut: waits on app.dispatch.ClassResolver, which no file holds.
                val LazyListItem = first as e0.k_2
                val composer = second as w0.o_2
                // The body is skipped only when the flag bits under mask 0x11 equal 0x10 and
                // composer.x() is true. For example, 0x10 with x() true goes to L(), while 0x00,
                // 0x01 or 0x11 always draw.
                if (((third as Number).toInt() and 0x11) != 0x10 || !composer.x()) {
                    ClassResolver(0, null, payload as Function0<*>, composer)
                } else {
                    composer.L()
                }
                */ error("OnboardingLambda kind $kind waits on classes no file holds")
            }
            3 -> {
                /* Cut: waits on app.renralix.PickerAction, which no file holds, and an OpenSettingsPrompt(changed, modifier, onClick) form (the tree's is OpenSettingsPrompt(onClick, modifier)).
                val LazyListItem = first as e0.k_2
                val composer = second as w0.o_2
                if (((third as Number).toInt() and 0x11) != 0x10 || !composer.x()) {
                    composer.R(-1393694638)
                    val permissionHelper = payload as PermissionHelper
                    // PickerAction is rebuilt when permissionHelper changed or nothing is stored
                    // yet, so the settings callback always wraps the current helper.
                    val changed = composer.h(permissionHelper)
                    var remembered = composer.G()
                    if (changed || remembered === w0.l_2.a) {
                        remembered = PickerAction(permissionHelper, 0)
                        composer.b0(remembered)
                    }
                    val openAppSettings = remembered as Function0<*>
                    composer.p(false)
                    OpenSettingsPrompt(
                        48,
                        androidx.compose.foundation.layout.c_2.k(i1.l_2.a, 0f, 100f, 0f, 0f, 13),
                        openAppSettings,
                        composer,
                    )
                } else {
                    composer.L()
                }
                */ error("OnboardingLambda kind $kind waits on classes no file holds")
            }
            4 -> {
                val FlowRow = first as c0.w0_2
                val composer = second as w0.o_2
                if (((third as Number).toInt() and 0x11) != 0x10 || !composer.x()) {
                    composer.R(1115168937)
                    val plan = payload as BillingPlan
                    val title = plan.title
                    // Closes the R(1115168937) group right after reading the title, before any
                    // text is emitted.
                    composer.p(false)
                    val typographyLocal = t0.v4_2.a
                    val titleStyle = (composer.k(typographyLocal) as t0.u4_2).h
                    val colorSchemeLocal = t0.i0_2.a
                    t0.n4.b(
                        title, null, packedColor((composer.k(colorSchemeLocal) as t0.g0_2).o), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530,
                    )
                    // The save badge exists only for plans where isSaved() is true. Otherwise only
                    // the title is drawn.
                    if (plan.isSaved()) {
                        val modifier = i1.l_2.a
                        val spacing = 4f
                        // spacing (4) feeds both the padding call and i0.e_2.a, so changing it
                        // affects both at once.
                        val badgeModifier = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.k(modifier, spacing, 0f, 0f, 0f, 14),
                            p1.p0.d(4294909376L),
                            i0.e_2.a(spacing),
                        )
                        val measurePolicy = c0.r_2.e(i1.b_2.e, false)
                        val compositeKeyHash = composer.P
                        val localMap = composer.m()
                        val materialized = com.facebook.appevents.m_2.t(badgeModifier, composer)
                        val factory = h2.k_2.b
                        // Emits the badge box node, reusing it when the composition is not inserting.
                        composer.V()
                        if (composer.O) {
                            composer.l(factory)
                        } else {
                            composer.e0()
                        }
                        w0.p_2.U(measurePolicy, h2.k_2.f, composer)
                        w0.p_2.U(localMap, h2.k_2.e, composer)
                        val setCompositeKeyHash = h2.k_2.g
                        if (composer.O || composer.G() != compositeKeyHash) {
                            qd.a_2.p(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        w0.p_2.U(materialized, h2.k_2.d, composer)
                        // savePercent() is the only format argument passed to
                        // premium_plan_save_label.
                        val saveLabel = com.facebook.appevents.i_2.K(
                            R.string.premium_plan_save_label,
                            arrayOf<Any?>(plan.savePercent()),
                            composer,
                        )
                        val saveStyle = (composer.k(typographyLocal) as t0.u4_2).o
                        // This reads the same colour field (.o) as the title, so badge text and
                        // title always match.
                        val saveColor = packedColor((composer.k(colorSchemeLocal) as t0.g0_2).o)
                        t0.n4.b(
                            saveLabel, androidx.compose.foundation.layout.c_2.h(modifier, spacing, 2f), saveColor,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saveStyle, composer,
                            0, 0, 65528,
                        )
                        // Ends the badge box started at V() inside the isSaved() branch.
                        composer.p(true)
                    }
                } else {
                    composer.L()
                }
            }
            else -> {
                /* Cut: waits on app.renralix.PickerItem, which no file holds, and a PickerTabs(PickerItem, modifier) form (the tree's takes tabs).
                val LazyListItem = first as androidx.compose.foundation.lazy.a_2
                val composer = second as w0.o_2
                if (((third as Number).toInt() and 0x11) != 0x10 || !composer.x()) {
                    // payload must be a PickerItem for this default branch.
                    PickerTabs(payload as PickerItem, null, composer, 0)
                } else {
                    composer.L()
                }
                */ error("OnboardingLambda kind $kind waits on classes no file holds")
            }
        }
        return Unit
    }
}
