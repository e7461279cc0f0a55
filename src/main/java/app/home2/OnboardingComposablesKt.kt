package app.home2

import android.database.Cursor
import android.text.TextUtils
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.lifecycle.v1_2
import androidx.work.impl.WorkDatabase_Impl
import app.home3.DashedBorderModifier
import app.home3.IndexedServiceCardLambda
import app.home3.OnboardingContentLambda
import app.home3.OnboardingUiState
import app.home3.ServiceActionWrapper
import app.home3.ServiceCardLambda
import app.lambdas.MultiSwitchLambda
import app.services.ServiceItem
import app.services.ui.ServiceItemViews
import app.ui.callbacks.MenuClickLambda
import app.ui.theme.ThemeColors
import c0.f2_2
import c0.o1_2
import c0.r1_2
import c0.y_2
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzady
import com.google.firebase.auth.MultiFactorInfo
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.TotpMultiFactorInfo
import java.lang.reflect.Proxy
import p1.p0
import p1.w_2
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockLambdaDispatcher
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import app.lambdas.c3_2
import app.lambdas.n4
import app.lambdas.u4_2
import app.lambdas.v4_2
import font.b0_2
import font.d0_2
import w.f0_2
import w.m1_2
import w0.j1_2
import w0.r0

/**
 * Full-screen onboarding overlay. It shows one service card chosen by isExpanded and currentStep,
 * over a tinted backdrop whose click action wraps onDismissRequest. Nothing is drawn when
 * onboardingUiState.service is null.
 */
fun OnboardingContent(
    onboardingUiState: OnboardingUiState,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2?,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(-1590988728)
    // Each parameter owns a 3-bit slot in changed: 6 for the first, then 0x30, 0x180, 0xc00. A
    // slot the caller left at 0 is filled here from the composer check. The first branch gives 4
    // (or 32, 256, 2048); the other gives 2 (or 16, 128, 1024).
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(onboardingUiState)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 32 else 16)
    }
    // OR-ing 0xc00 sets both bits of the fourth slot. Bit 1024 is then always on, so the modifier
    // can never stop the skip test below.
    val flags = (if (changed and 0x180 == 0) dirty or (if (composer.h(onDismissRequest)) 256 else 128) else dirty) or 0xc00
    val usedModifier: i1.o_2?
    if (flags and 0x493 == 1170 && composer.x()) {
        composer.L()
        usedModifier = modifier
    } else {
        val defaultModifier = i1.l_2.a
        val service = onboardingUiState.service
        // A null service returns before any layout is emitted. The registered lambda gets
        // defaultModifier and 0 instead of the passed modifier and 1.
        if (service == null) {
            val earlyScope: j1_2? = composer.r()
            if (earlyScope != null) {
                earlyScope.d = OnboardingContentLambda(onboardingUiState, onServiceClick, onDismissRequest, defaultModifier, changed, 0)
            }
            return
        }
        // The backdrop is ThemeColors.surface at 0.8 alpha, so the screen below stays partly
        // visible.
        val background = androidx.compose.foundation.a_2.b(
            com.facebook.appevents.m_2.j(androidx.compose.foundation.layout.d_2.c, f2_2(3, 1)),
            w_2.b(ThemeColors.surface, 0.8f, 14),
            p0.a
        )
        ixvelio.app.remove.R(-1158372960)
        // The 0x380 slot reads exactly 256 only when composer.h(onDismissRequest) took its true
        // branch above. Only then, or when the stored value is the w0.l_2.a sentinel, is the
        // action rebuilt.
        val dismissChanged = flags and 0x380 == 256
        var dismissAction = composer.G()
        if (dismissChanged || dismissAction === w0.l_2.a) {
            dismissAction = MenuClickLambda(onDismissRequest, 9)
            composer.b0(dismissAction)
        }
        val onOutsideClick = dismissAction as ln.a_2
        composer.p(false)
        val clickableModifier = androidx.compose.foundation.a_2.e(background, false, null, onOutsideClick, 7)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(clickableModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, h2.k_2.f, composer)
        w0.p_2.U(boxLocalMap, h2.k_2.e, composer)
        val setCompositeKeyHash = h2.k_2.g
        // The key hash is reapplied when composer.O is set or when the stored value no longer
        // equals boxKeyHash; otherwise that step is skipped.
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, h2.k_2.d, composer)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val cardAlignment = i1.b_2.h
        val isExpanded = onboardingUiState.isExpanded
        val currentStep = onboardingUiState.currentStep
        // Dispatch by isExpanded and currentStep. Expanded: step 0 gives VariantOne, step 1 gives
        // VariantTwo (VariantThree when cardIndex is 2), and step 2 gives VariantThree. Collapsed:
        // steps 0, 1 and 2 give VariantFour, VariantFive and VariantSix. Any other step draws no
        // card, but the backdrop box stays.
        if (isExpanded) {
            ixvelio.app.remove.R(1733504339)
            val cardIndex = onboardingUiState.cardIndex
            if (currentStep != 0) {
                if (currentStep != 1) {
                    if (currentStep != 2) {
                        ixvelio.app.remove.R(1735253049)
                        composer.p(false)
                    } else {
                        ixvelio.app.remove.R(1734863410)
                        // Shifting by 3 moves every slot up one position, and 0x1f80 keeps only
                        // bits 7 to 12. The onServiceClick slot (32 -> 256) and the
                        // onDismissRequest slot (256 -> 2048) land on the callee's matching slots.
                        // The service and index slots arrive as 0, so the callee checks them
                        // itself.
                        ServiceCardVariantThree(service, cardIndex, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, (flags shl 3) and 0x1f80)
                        composer.p(false)
                    }
                } else {
                    ixvelio.app.remove.R(1733946275)
                    // Step 1 with cardIndex 2 reuses the step-2 layout rather than VariantTwo.
                    if (cardIndex == 2) {
                        ixvelio.app.remove.R(1733977554)
                        ServiceCardVariantThree(service, cardIndex, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, (flags shl 3) and 0x1f80)
                        composer.p(false)
                    } else {
                        ixvelio.app.remove.R(1734403153)
                        ServiceCardVariantTwo(service, cardIndex, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, (flags shl 3) and 0x1f80)
                        composer.p(false)
                    }
                    composer.p(false)
                }
            } else {
                ixvelio.app.remove.R(333016624)
                ServiceCardVariantOne(service, cardIndex, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, (flags shl 3) and 0x1f80)
                composer.p(false)
            }
            composer.p(false)
        } else {
            ixvelio.app.remove.R(1735298557)
            if (currentStep != 0) {
                if (currentStep != 1) {
                    if (currentStep != 2) {
                        ixvelio.app.remove.R(1736207353)
                        composer.p(false)
                    } else {
                        ixvelio.app.remove.R(333092411)
                        // Masking with 0x3f0 keeps the onServiceClick and onDismissRequest slots
                        // in place, because these callees take them in the same positions. The
                        // service slot is cleared, so the callee checks service itself.
                        ServiceCardVariantSix(service, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, flags and 0x3f0)
                        composer.p(false)
                    }
                } else {
                    ixvelio.app.remove.R(333082876)
                    ServiceCardVariantFive(service, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, flags and 0x3f0)
                    composer.p(false)
                }
            } else {
                ixvelio.app.remove.R(333073371)
                ServiceCardVariantFour(service, onServiceClick, onDismissRequest, boxScope.a(defaultModifier, cardAlignment), composer, flags and 0x3f0)
                composer.p(false)
            }
            composer.p(false)
        }
        composer.p(true)
        usedModifier = defaultModifier
    }
    // The same lambda is registered whether or not the body was skipped. It carries the original
    // changed, not the computed flags.
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = OnboardingContentLambda(onboardingUiState, onServiceClick, onDismissRequest, usedModifier, changed, 1)
    }
}

/**
 * Expanded card for step 0: a header row with the arrow image and description, then a row holding
 * the dashed box with ServiceSelectItem. index decides selection and how many extra spacer calls
 * follow the box.
 */
fun ServiceCardVariantOne(
    service: ServiceItem,
    index: Int,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(-2026097657)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    // With five slots the skip value is 2 + 16 + 128 + 1024 + 8192 = 9362. Any slot that took its
    // first branch clears its lower bit and forces the body to run.
    if (dirty and 0x2493 == 9362 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val columnPolicy = y_2.a(c0.k_2.c, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val emptyModifier = i1.l_2.a
        val headerModifier = androidx.compose.foundation.layout.d_2.c(fillWidth, 88f)
        val rowArrangement = c0.k_2.a
        val rowAlignment = i1.b_2.j
        val headerPolicy = o1_2.b(rowArrangement, rowAlignment, composer, 0)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = com.facebook.appevents.m_2.t(headerModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(headerPolicy, setMeasurePolicy, composer)
        w0.p_2.U(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != headerKeyHash) {
            qd.a_2.p(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedHeader, setModifier, composer)
        d0_2.a(
            com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_1, composer, 6), null,
            androidx.compose.foundation.layout.c_2.k(emptyModifier, 64f, 25f, 0.0f, 0.0f, 12), null, null, 0.0f, null, composer,
            432, 120
        )
        val serviceChanged = dirty and 0xe
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        val largeSpacing = 12f
        n4.b(
            description, androidx.compose.foundation.layout.c_2.k(emptyModifier, largeSpacing, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, fontWeight, null, 0L,
            null, b3.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984
        )
        composer.p(true)
        val rowPolicy = o1_2.b(rowArrangement, rowAlignment, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        // Only index 2 shows the item as selected; every other index, including 0 and 1, renders
        // it unselected.
        val isSelected = index == 2
        ixvelio.app.remove.R(2142911809)
        // 2048 in the 0x1c00 slot and 256 in the 0x380 slot each mean the composer.h check on that
        // callback took its true branch. Either one rebuilds the click action. Otherwise the
        // stored one is reused unless it is the w0.l_2.a sentinel.
        val callbacksChanged = (dirty and 0x1c00 == 2048) or (dirty and 0x380 == 256)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 0)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        ServiceItemViews.ServiceSelectItem(
            service, isSelected, onClick,
            androidx.compose.foundation.layout.c_2.g(xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f).j(fillWidth),
            composer, serviceChanged
        )
        composer.p(true)
        val smallSpacing = 8f
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, smallSpacing), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        ixvelio.app.remove.R(1373870299)
        // An index above 2 adds one more spacer pair after the box. In VariantTwo the pair also
        // follows the box; in VariantThree it comes before the box.
        if (index > 2) {
            nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, smallSpacing), composer)
            nn.a_2.c(r1_2.a(fillWidth), composer)
        }
        composer.p(false)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 212f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = IndexedServiceCardLambda(service, index, onServiceClick, onDismissRequest, modifier, changed, 0)
    }
}

/**
 * Expanded card for step 1 when cardIndex is not 2: the description and arrow sit directly in the
 * column, with no separate header row, above the dashed box row.
 */
fun ServiceCardVariantTwo(
    service: ServiceItem,
    index: Int,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(-1820055967)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if (dirty and 0x2493 == 9362 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val columnPolicy = y_2.a(c0.k_2.c, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val serviceChanged = dirty and 0xe
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        val emptyModifier = i1.l_2.a
        val largeSpacing = 12f
        n4.b(
            description, androidx.compose.foundation.layout.c_2.k(emptyModifier, largeSpacing, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, fontWeight, null, 0L,
            null, b3.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984
        )
        val arrow = com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_2, composer, 6)
        val smallSpacing = 8f
        d0_2.a(
            arrow, null, androidx.compose.foundation.layout.c_2.i(emptyModifier, 0.0f, smallSpacing, 1), null, null, 0.0f, null, composer,
            432, 120
        )
        val rowPolicy = o1_2.b(c0.k_2.a, i1.b_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, smallSpacing), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        // As in VariantOne, only index 2 marks the item selected.
        val isSelected = index == 2
        ixvelio.app.remove.R(1939531427)
        val callbacksChanged = (dirty and 0x1c00 == 2048) or (dirty and 0x380 == 256)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 3)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        ServiceItemViews.ServiceSelectItem(
            service, isSelected, onClick,
            androidx.compose.foundation.layout.c_2.g(xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f).j(fillWidth),
            composer, serviceChanged
        )
        composer.p(true)
        ixvelio.app.remove.R(-1669812899)
        if (index > 2) {
            nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, smallSpacing), composer)
            nn.a_2.c(r1_2.a(fillWidth), composer)
        }
        composer.p(false)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 212f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = IndexedServiceCardLambda(service, index, onServiceClick, onDismissRequest, modifier, changed, 2)
    }
}

/**
 * Expanded card for step 2, and for step 1 when cardIndex is 2. The header row puts the
 * description before the arrow, and any extra spacer pair goes before the box.
 */
fun ServiceCardVariantThree(
    service: ServiceItem,
    index: Int,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(1693113072)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.d(index)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    if (dirty and 0x2493 == 9362 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val columnPolicy = y_2.a(c0.k_2.c, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val emptyModifier = i1.l_2.a
        val headerModifier = androidx.compose.foundation.layout.d_2.c(fillWidth, 88f)
        val headerArrangement = c0.k_2.b
        val rowAlignment = i1.b_2.j
        val headerPolicy = o1_2.b(headerArrangement, rowAlignment, composer, 6)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = com.facebook.appevents.m_2.t(headerModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(headerPolicy, setMeasurePolicy, composer)
        w0.p_2.U(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != headerKeyHash) {
            qd.a_2.p(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedHeader, setModifier, composer)
        val serviceChanged = dirty and 0xe
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        val largeSpacing = 12f
        n4.b(
            description, androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, 0.0f, largeSpacing, 0.0f, 11), textColor, 0L, null, fontWeight, null, 0L,
            null, b3.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984
        )
        d0_2.a(
            com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_3, composer, 6), null,
            androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, 25f, 47f, 0.0f, 9), null, null, 0.0f, null, composer,
            48, 120
        )
        composer.p(true)
        val rowPolicy = o1_2.b(c0.k_2.a, rowAlignment, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        ixvelio.app.remove.R(588184882)
        // Here the extra pair for index above 2 comes before the box, unlike VariantOne and
        // VariantTwo, where it follows the box.
        if (index > 2) {
            nn.a_2.c(r1_2.a(fillWidth), composer)
            nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, 8f), composer)
        }
        composer.p(false)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, 8f), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        val isSelected = index == 2
        ixvelio.app.remove.R(719427128)
        val callbacksChanged = (dirty and 0x1c00 == 2048) or (dirty and 0x380 == 256)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 2)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        ServiceItemViews.ServiceSelectItem(
            service, isSelected, onClick,
            androidx.compose.foundation.layout.c_2.g(xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f).j(fillWidth),
            composer, serviceChanged
        )
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, largeSpacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 212f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = IndexedServiceCardLambda(service, index, onServiceClick, onDismissRequest, modifier, changed, 1)
    }
}

/**
 * Collapsed card for step 0. It has no index, so there are four slots (skip value 1170), and it
 * uses ServiceButton instead of ServiceSelectItem.
 */
fun ServiceCardVariantFour(
    service: ServiceItem,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(-1915159093)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if (dirty and 0x493 == 1170 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val verticalArrangement = c0.k_2.c
        val columnPolicy = y_2.a(verticalArrangement, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val emptyModifier = i1.l_2.a
        val headerModifier = androidx.compose.foundation.layout.c_2.k(fillWidth, 124f, 0.0f, 0.0f, 0.0f, 14)
        val headerPolicy = y_2.a(verticalArrangement, i1.b_2.m, composer, 0)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = com.facebook.appevents.m_2.t(headerModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(headerPolicy, setMeasurePolicy, composer)
        w0.p_2.U(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != headerKeyHash) {
            qd.a_2.p(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedHeader, setModifier, composer)
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        val textModifier = androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, 0.0f, 12f, 0.0f, 11)
        val textAlign = b3.i_2(3)
        val serviceChanged = dirty and 0xe
        n4.b(description, textModifier, textColor, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984)
        val arrow = com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_4, composer, 6)
        val spacing = 8f
        d0_2.a(
            arrow, null, androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, spacing, 0.0f, 0.0f, 13), null, null, 0.0f,
            null, composer, 432, 120
        )
        composer.p(true)
        val rowPolicy = o1_2.b(c0.k_2.a, i1.b_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        ixvelio.app.remove.R(212541920)
        // These cards have no index parameter, so the callbacks sit one slot lower: onServiceClick
        // at 0x70 (32) and onDismissRequest at 0x380 (256).
        val callbacksChanged = (dirty and 0x380 == 256) or (dirty and 0x70 == 32)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 4)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        // OR-ing 0xc00 sets both bits of ServiceButton's fourth slot. Only the service slot (dirty
        // and 0xe) is passed through from this function.
        ServiceItemViews.ServiceButton(
            service, onClick,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.g(
                    xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f
                ).j(fillWidth), textColor, i0.e_2.a(20)
            ),
            androidx.compose.foundation.layout.c_2.a(1f, 0.0f, 16), composer, serviceChanged or 0xc00
        )
        composer.p(true)
        // This card puts all three r1_2.a(fillWidth) spacers after the box. VariantFive puts one
        // before and two after; VariantSix puts two before and one after. The total is three in
        // each.
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 100f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = ServiceCardLambda(service, onServiceClick, onDismissRequest, modifier, changed, 2)
    }
}

/**
 * Collapsed card for step 1. It differs from VariantFour in the 145f header offset and in where
 * the fill spacers sit around the box.
 */
fun ServiceCardVariantFive(
    service: ServiceItem,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(-2137191357)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if (dirty and 0x493 == 1170 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val verticalArrangement = c0.k_2.c
        val columnPolicy = y_2.a(verticalArrangement, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val emptyModifier = i1.l_2.a
        val headerModifier = androidx.compose.foundation.layout.c_2.k(fillWidth, 145f, 0.0f, 0.0f, 0.0f, 14)
        val headerPolicy = y_2.a(verticalArrangement, i1.b_2.m, composer, 0)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = com.facebook.appevents.m_2.t(headerModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(headerPolicy, setMeasurePolicy, composer)
        w0.p_2.U(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != headerKeyHash) {
            qd.a_2.p(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedHeader, setModifier, composer)
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        val textModifier = androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, 0.0f, 12f, 0.0f, 11)
        val textAlign = b3.i_2(3)
        val serviceChanged = dirty and 0xe
        n4.b(description, textModifier, textColor, 0L, null, fontWeight, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984)
        val arrow = com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_4, composer, 6)
        val spacing = 8f
        d0_2.a(
            arrow, null, androidx.compose.foundation.layout.c_2.i(emptyModifier, 0.0f, spacing, 1), null, null, 0.0f, null, composer,
            432, 120
        )
        composer.p(true)
        val rowPolicy = o1_2.b(c0.k_2.a, i1.b_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        ixvelio.app.remove.R(-2074831132)
        val callbacksChanged = (dirty and 0x380 == 256) or (dirty and 0x70 == 32)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 5)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        ServiceItemViews.ServiceButton(
            service, onClick,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.g(
                    xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f
                ).j(fillWidth), textColor, i0.e_2.a(20)
            ),
            androidx.compose.foundation.layout.c_2.a(1f, 0.0f, 16), composer, serviceChanged or 0xc00
        )
        composer.p(true)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 100f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = ServiceCardLambda(service, onServiceClick, onDismissRequest, modifier, changed, 0)
    }
}

/**
 * Collapsed card for step 2. The header is aligned with HorizontalAlignElement instead of an
 * offset, and the arrow is aligned to i1.b_2.o.
 */
fun ServiceCardVariantSix(
    service: ServiceItem,
    onServiceClick: ln.l_2,
    onDismissRequest: ln.a_2,
    modifier: i1.o_2,
    composer: w0.o_2,
    changed: Int
) {
    composer.T(532250932)
    var dirty = if (changed and 6 == 0) {
        (if (composer.f(service)) 4 else 2) or changed
    } else {
        changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer.h(onServiceClick)) 32 else 16)
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer.h(onDismissRequest)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
    }
    if (dirty and 0x493 == 1170 && composer.x()) {
        composer.L()
    } else {
        val fillWidth: FillElement = androidx.compose.foundation.layout.d_2.a
        val columnModifier = modifier.j(fillWidth)
        val horizontalAlignment = i1.b_2.n
        val verticalArrangement = c0.k_2.c
        val columnPolicy = y_2.a(verticalArrangement, horizontalAlignment, composer, 48)
        val columnKeyHash = composer.P
        val columnLocalMap = composer.m()
        val materializedColumn = com.facebook.appevents.m_2.t(columnModifier, composer)
        val nodeConstructor = h2.k_2.b
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        val setMeasurePolicy = h2.k_2.f
        w0.p_2.U(columnPolicy, setMeasurePolicy, composer)
        val setLocalMap = h2.k_2.e
        w0.p_2.U(columnLocalMap, setLocalMap, composer)
        val setCompositeKeyHash = h2.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            qd.a_2.p(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = h2.k_2.d
        w0.p_2.U(materializedColumn, setModifier, composer)
        val emptyModifier = i1.l_2.a
        val headerElement = HorizontalAlignElement(horizontalAlignment)
        val headerPolicy = y_2.a(verticalArrangement, i1.b_2.m, composer, 0)
        val headerKeyHash = composer.P
        val headerLocalMap = composer.m()
        val materializedHeader = com.facebook.appevents.m_2.t(headerElement, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(headerPolicy, setMeasurePolicy, composer)
        w0.p_2.U(headerLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != headerKeyHash) {
            qd.a_2.p(headerKeyHash, composer, headerKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedHeader, setModifier, composer)
        val serviceChanged = dirty and 0xe
        val description = getServiceDescription(service, composer)
        val textStyle = (composer.k(v4_2.a) as u4_2).h
        val fontWeight = b0_2.j
        val textColor = w_2.d
        n4.b(
            description, androidx.compose.foundation.layout.c_2.k(emptyModifier, 0.0f, 0.0f, 12f, 0.0f, 11), textColor, 0L, null, fontWeight, null, 0L,
            null, b3.i_2(3), 0L, 0, false, 0, 0, null, textStyle, composer, 197040, 0, 64984
        )
        val arrow = com.facebook.appevents.g_2.p(R.drawable.ob_arrow_item_3, composer, 6)
        val spacing = 8f
        val arrowModifier = androidx.compose.foundation.layout.c_2.i(emptyModifier, 0.0f, spacing, 1)
        val endAlignment = i1.b_2.o
        d0_2.a(arrow, null, arrowModifier.j(HorizontalAlignElement(endAlignment)), null, null, 0.0f, null, composer, 48, 120)
        composer.p(true)
        val rowPolicy = o1_2.b(c0.k_2.a, i1.b_2.j, composer, 0)
        val rowKeyHash = composer.P
        val rowLocalMap = composer.m()
        val materializedRow = com.facebook.appevents.m_2.t(emptyModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(rowPolicy, setMeasurePolicy, composer)
        w0.p_2.U(rowLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != rowKeyHash) {
            qd.a_2.p(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedRow, setModifier, composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        val boxModifier = r1_2.a(fillWidth).dashedBorder(1f, textColor, 24f)
        val boxPolicy = c0.r_2.e(i1.b_2.a, false)
        val boxKeyHash = composer.P
        val boxLocalMap = composer.m()
        val materializedBox = com.facebook.appevents.m_2.t(boxModifier, composer)
        composer.V()
        if (composer.O) {
            composer.l(nodeConstructor)
        } else {
            composer.e0()
        }
        w0.p_2.U(boxPolicy, setMeasurePolicy, composer)
        w0.p_2.U(boxLocalMap, setLocalMap, composer)
        if (composer.O || composer.G() != boxKeyHash) {
            qd.a_2.p(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
        }
        w0.p_2.U(materializedBox, setModifier, composer)
        ixvelio.app.remove.R(-1210940329)
        val callbacksChanged = (dirty and 0x380 == 256) or (dirty and 0x70 == 32)
        var clickAction = composer.G()
        if (callbacksChanged || clickAction === w0.l_2.a) {
            clickAction = ServiceActionWrapper(onServiceClick, onDismissRequest, 1)
            composer.b0(clickAction)
        }
        val onClick = clickAction as ln.l_2
        composer.p(false)
        val shadowColor = p0.d(2164260863L)
        ServiceItemViews.ServiceButton(
            service, onClick,
            androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.g(
                    xb.c_2.Z(emptyModifier, 30f, null, p0.d(2164260863L), shadowColor, 6), 4f
                ).j(fillWidth), textColor, i0.e_2.a(20)
            ),
            androidx.compose.foundation.layout.c_2.a(1f, 0.0f, 16), composer, serviceChanged or 0xc00
        )
        composer.p(true)
        nn.a_2.c(r1_2.a(fillWidth), composer)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.m(emptyModifier, spacing), composer)
        composer.p(true)
        nn.a_2.c(androidx.compose.foundation.layout.d_2.c(emptyModifier, 100f), composer)
        composer.p(true)
    }
    val scope: j1_2? = composer.r()
    if (scope != null) {
        scope.d = ServiceCardLambda(service, onServiceClick, onDismissRequest, modifier, changed, 1)
    }
}

/**
 * The animation always starts from 0f. Bit 8 in defaults replaces label with "FloatAnimation".
 */
fun rememberFloatAnimation(
    transition: w.j0_2,
    targetValue: Float,
    animationSpec: f0_2,
    label: String?,
    composer: w0.o_2,
    changed: Int,
    defaults: Int
): w.g0_2 {
    val resolvedLabel = if (defaults and 8 != 0) "FloatAnimation" else label
    // The shift moves the caller's 0xe000 slot into 0x70000, which is the label slot of
    // rememberAnimationState; the mask drops all other shifted bits. The 0x81b8 constant pre-fills
    // the other slots.
    return rememberAnimationState(transition, 0.0f, targetValue, w.o1_2.a, animationSpec, resolvedLabel, composer, 0x81b8 or ((changed shl 3) and 0x70000), 0)
}

/**
 * The w.g0_2 is built once, on the pass where the stored value is the sentinel, and then reused.
 * Later changes reach it only through updateAction, never by rebuilding.
 */
fun rememberAnimationState(
    transition: w.j0_2,
    initialValue: Number,
    targetValue: Number,
    typeConverter: m1_2,
    animationSpec: f0_2,
    label: String?,
    composer: w0.o_2,
    changed: Int,
    defaults: Int
): w.g0_2 {
    var remembered = composer.G()
    val empty: r0 = w0.l_2.a
    if (remembered === empty) {
        remembered = w.g0_2(transition, initialValue, targetValue, typeConverter, animationSpec)
        composer.b0(remembered)
    }
    val animationState = remembered as w.g0_2
    // Each parameter slot is read the same way. Take the 0x70 slot: at 0, xor 0x30 gives 48 > 32,
    // so composer.h decides. At 0x10 it gives 32, which is not > 32, and 0x10 != 32, so the slot
    // counts as unchanged. At 0x20 it counts as changed without any check. At 0x30 it counts as
    // unchanged. With the top bit 0x40 set, xor gives 112, so composer.h decides again.
    val valuesChanged = (((changed and 0x70) xor 0x30) > 32 && composer.h(initialValue) || (changed and 0x30) == 32) or
        (((changed and 0x380) xor 0x180) > 256 && composer.h(targetValue) || (changed and 0x180) == 256) or
        (((0xe000 and changed) xor 0x6000) > 16384 && composer.h(animationSpec) || (changed and 0x6000) == 16384)
    var updateAction = composer.G()
    // updateAction is rebuilt when initialValue, targetValue or animationSpec reads as changed.
    // Otherwise the stored action is handed on again.
    if (valuesChanged || updateAction === empty) {
        updateAction = h3.b_2(initialValue, animationState, targetValue, animationSpec, 4)
        composer.b0(updateAction)
    }
    w0.p_2.i(updateAction as ln.a_2, composer)
    val transitionChanged = composer.h(transition)
    var disposeAction = composer.G()
    // A different transition rebuilds the action passed with animationState to w0.p_2.d; the same
    // transition keeps the stored one.
    if (transitionChanged || disposeAction === empty) {
        disposeAction = MultiSwitchLambda(11, transition, animationState)
        composer.b0(disposeAction)
    }
    w0.p_2.d(animationState, disposeAction as ln.l_2, composer)
    return animationState
}

/**
 * Proxy.newProxyInstance needs annotationClass to be an interface and throws
 * IllegalArgumentException otherwise. The proxy is defined in annotationClass's own class loader.
 */
fun createAnnotationProxy(annotationClass: Class<*>, values: Map<*, *>?, methods: List<*>): Any {
    val equalsHandler = v1_2(annotationClass, methods, values, 17)
    val hashCodeValue = pf.b_2.w(c3_2(values, 12))
    val toStringValue = pf.b_2.w(StockLambdaDispatcher(13, annotationClass, values))
    val proxy = Proxy.newProxyInstance(
        annotationClass.classLoader, arrayOf(annotationClass),
        wn.b_2(annotationClass, toStringValue, hashCodeValue, equalsHandler, values)
    )
    // newProxyInstance is typed to return Object; this check is what lets the function return a
    // non-null Any.
    if (proxy == null) {
        throw NullPointerException("null cannot be cast to non-null type T")
    }
    return proxy
}

/**
 * The order changes here: DashedBorderModifier takes (strokeWidth, dashLength, color), not this
 * function's (strokeWidth, color, dashLength).
 */
fun i1.o_2.dashedBorder(strokeWidth: Float, color: Long, dashLength: Float): i1.o_2 {
    return com.facebook.appevents.m_2.j(this, DashedBorderModifier(strokeWidth, dashLength, color))
}

// True when both are equal, or when current is wrapped in one pair of parentheses whose trimmed content equals other.
fun defaultValueEquals(current: String, other: String?): Boolean {
    if (current == other) {
        return true
    }
    // Worked cases: "(5)" with "5" matches. "(a)(b)" fails, because depth returns to 0 before the
    // last character. "((x))" matches "(x)", since only one outer pair is removed. "(x" fails with
    // depth 1. "x)" fails on the first character. An empty current matches only through the
    // equality check above.
    if (current.length != 0) {
        var index = 0
        var depth = 0
        var position = 0
        while (index < current.length) {
            val ch = current[index]
            val nextPosition = position + 1
            // The string must open with '('. Any other first character rejects it at once.
            if (position == 0 && ch != '(') {
                return false
            }
            if (ch == '(') {
                depth++
            } else if (ch == ')') {
                depth--
                if (depth == 0 && position != current.length - 1) {
                    return false
                }
            }
            index++
            position = nextPosition
        }
        // Depth 0 here guarantees the string ends with the ')' that closes the opening '('. The
        // substring drops exactly those two characters.
        if (depth == 0) {
            val inner = current.substring(1, current.length - 1)
            return dq.i_2.t0(inner).toString() == other
        }
        return false
    }
    return false
}

/**
 * Returns the first row matching both workSpecId and generation, or null when no row matches.
 */
fun getSystemIdInfo(systemIdInfoDao: SystemIdInfoDao, workGenerationalId: WorkGenerationalId): SystemIdInfo? {
    val query = w7.s_2.c(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
    val workSpecId = workGenerationalId.workSpecId
    if (workSpecId == null) {
        query.K(1)
    } else {
        query.j(1, workSpecId)
    }
    // generation is an Int but is bound as a long.
    query.m(2, workGenerationalId.generation.toLong())
    val database: w7.q_2 = systemIdInfoDao.database as WorkDatabase_Impl
    database.b()
    var systemIdInfo: SystemIdInfo? = null
    val cursor: Cursor = database.m(query, null)
    try {
        val workSpecIdColumn = ej.m_2.k(cursor, "work_spec_id")
        val generationColumn = ej.m_2.k(cursor, "generation")
        val systemIdColumn = ej.m_2.k(cursor, "system_id")
        // Only the first row is read; any further matches are ignored.
        if (cursor.moveToFirst()) {
            // A NULL work_spec_id column yields a null storedWorkSpecId rather than a string.
            val storedWorkSpecId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
            val generation = cursor.getInt(generationColumn)
            val systemId = cursor.getInt(systemIdColumn)
            systemIdInfo = SystemIdInfo(storedWorkSpecId, generation, systemId)
        }
    } finally {
        // The cursor and the query are both released here, even when reading a column throws.
        cursor.close()
        query.release()
    }
    return systemIdInfo
}

/**
 * True for a null outline or for any outline whose id equals LayerOutline.None.id. Ids are
 * compared, not instances.
 */
fun isNoOutline(outline: LayerOutline?): Boolean {
    if (outline != null) {
        val id = outline.id
        if (id != LayerOutline.None.id) {
            return false
        }
    }
    return true
}

/**
 * Builds the card text for one service.
 */
fun getServiceDescription(service: ServiceItem, composer: w0.o_2): String {
    ixvelio.app.remove.R(-1497242003)
    // "enhance_video" gets its own text instead of the shared heading plus description.
    if (service.id == "enhance_video") {
        ixvelio.app.remove.R(1084673942)
        val text = com.facebook.appevents.i_2.J(R.string.video_enhancer_onboarding_tap_text, composer)
        composer.p(false)
        composer.p(false)
        return text
    }
    ixvelio.app.remove.R(1084770104)
    // The shared heading and the service's descriptionRes text are joined by one "\n". The service
    // text is passed through dq.p_2.G with "\n" and " " before the join.
    val text = com.facebook.appevents.i_2.J(R.string.home_onboarding_tool_selection_des, composer) + "\n" +
        dq.p_2.G(com.facebook.appevents.i_2.J(service.descriptionRes, composer), "\n", " ")
    composer.p(false)
    composer.p(false)
    return text
}

/**
 * The w.j0_2 is created once, when the stored value is the w0.l_2.a sentinel. transition.a(0,
 * composer) still runs on every call.
 */
fun rememberInfiniteTransition(label: String?, composer: w0.o_2, changed: Int): w.j0_2 {
    var remembered = composer.G()
    if (remembered === w0.l_2.a) {
        remembered = w.j0_2()
        composer.b0(remembered)
    }
    val transition = remembered as w.j0_2
    transition.a(0, composer)
    return transition
}

/**
 * A non-empty zzf() produces a phone entry, and this wins even when zzc() is also set. Otherwise a
 * non-null zzc() gives a TOTP entry. With neither, the result is null.
 */
fun zzady?.toMultiFactorInfo(): MultiFactorInfo? {
    if (this == null) {
        return null
    }
    // zzf() is read again inside checkNotEmpty. The entry relies on it returning the same
    // non-empty value both times.
    if (!TextUtils.isEmpty(this.zzf())) {
        return PhoneMultiFactorInfo(
            this.zze(), this.zzd(), this.zza(),
            Preconditions.checkNotEmpty(this.zzf())
        )
    }
    return if (this.zzc() != null) {
        TotpMultiFactorInfo(
            this.zze(), this.zzd(), this.zza(),
            Preconditions.checkNotNull(this.zzc(), "totpInfo cannot be null.")
        )
    } else {
        null
    }
}

/**
 * Always returns a new mutable list, never null. A null or empty input gives an empty list.
 */
fun List<zzady>?.toMultiFactorInfoList(): ArrayList<MultiFactorInfo> {
    if (this != null && !this.isEmpty()) {
        val infos = ArrayList<MultiFactorInfo>()
        for (item in this) {
            val info = item.toMultiFactorInfo()
            // Entries that map to null are dropped, so the result can be shorter than the input.
            if (info != null) {
                infos.add(info)
            }
        }
        return infos
    }
    return ArrayList()
}
