/*
 * Supplies several composable content blocks behind one three-argument function object: kind picks
 * the block, and extra and payload carry that block's inputs, cast to the type each branch
 * expects. Callers pass insets or an ignored first value, then a ComposeSession and a change
 * bitmask. Each branch checks the mask and the session's canSkip before doing any work, and calls
 * skipToGroupEnd when it skips. The sign-in branches keep their launcher and event lambdas in
 * replace groups, so those lambdas are rebuilt only when the view model or context instance
 * changes. The popup branch opens a column node and a box node by hand and closes them in reverse
 * order.
 */
package app.auth

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import app.home2.ResultUnwrapper
import composehelpers.KeyHashUpdater
import content.ComposableContents
import graphics.Colors
import layout.Arrangements
import layout.BoxLayout
import layout.ColumnLayout
import layout.InsetValues
import material.ButtonStyles
import material.IconButtons
import material.Texts
import material.TypeScale
import material.TypeScales
import node.NodeOps
import pages.TabPageState
import pages.TabPages
import runtime.ComposeSession
import runtime.ObservableValue
import runtime.SlotMarkers
import runtime.Updaters
import screens.CategoryItems
import screens.SignInScreens
import settings.SettingState
import settingsui.SettingRows
import shapes.Shapes

import ixvelio.app.remove.R

import spacing.Spacers
import tabs.TabItem
import text.TextAlignment
import theme.AppColors
import ui.Alignments
import ui.BaseModifier
import visual.Images
import visual.Weights

/**
 * kind must match what extra and payload hold, because invoke casts them per branch. A mismatched
 * pair fails with ClassCastException on the first call, and any kind outside 0 to 5 runs the
 * settings switch branch.
 */
class EditorContentLambda(
    val kind: Int,
    val extra: Any?,
    val payload: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Shortcut for the sign-in state branch, which reads authState back from extra and the view
     * model from payload.
     */
    constructor(state: SignInViewModel, authState: ObservableValue) : this(kind = 1, extra = authState, payload = state)

    /**
     * For kinds 0 and 1, a1 is the InsetValues; the other kinds ignore it. a2 must be a
     * ComposeSession and a3 a Number holding change flags. Every branch returns Unit.
     */
    override fun invoke(a1: Any?, a2: Any?, a3: Any?): Any? {
        // Sentinel compared by identity with rememberedValue, to detect a slot that has not been
        // written yet at this position.
        val empty = SlotMarkers.empty
        when (kind) {
            0 -> {
                val it = a1 as InsetValues
                val composer = a2 as ComposeSession
                val changed = (a3 as Number).toInt()
                var localMask = changed
                // If the caller left bits 0x6 unset, the session is asked whether the insets
                // changed, and 4 or 2 is merged in. Example: changed 0x10 with unchanged insets
                // gives 0x12, which allows a skip; changed 0x11 gives 0x13, which forces the body
                // to run.
                if ((changed and 0x6) == 0) localMask = changed or (if (composer.changed(it)) 4 else 2)
                if (((localMask and 0x13) != 0x12 || !composer.canSkip())) {
                    // The Context is read from a composition local because each launcher lambda is
                    // built from both it and the view model.
                    val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val viewModel = payload as SignInViewModel
                    // Three replace groups with distinct keys hold the launchers built with index
                    // 0, 1 and 2. Their order must stay fixed, because rememberedValue reads the
                    // slot at the current position in the group.
                    composer.startReplaceGroup(-1058490175)
                    val fbChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var fbRemembered = composer.rememberedValue()
                    // A new SignInActionLambda is stored when the view model or the context is a
                    // different instance, or the slot is still empty. Otherwise the stored lambda
                    // is reused, so signInContent receives the same reference across
                    // recompositions.
                    if (fbChanged || fbRemembered === empty) {
                        fbRemembered = SignInActionLambda(viewModel, context, 0)
                        composer.updateRememberedValue(fbRemembered)
                    }
                    val fbLauncher = fbRemembered as Function0<*>
                    // end(false) closes the replace group opened just above; each
                    // startReplaceGroup in this branch is paired with exactly one end.
                    composer.end(false)

                    composer.startReplaceGroup(-1058486302)
                    val googleChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var googleRemembered = composer.rememberedValue()
                    if (googleChanged || googleRemembered === empty) {
                        googleRemembered = SignInActionLambda(viewModel, context, 1)
                        composer.updateRememberedValue(googleRemembered)
                    }
                    val googleLauncher = googleRemembered as Function0<*>
                    composer.end(false)

                    composer.startReplaceGroup(-1058482524)
                    val appleChanged = composer.changedInstance(viewModel) or composer.changedInstance(context)
                    var appleRemembered = composer.rememberedValue()
                    if (appleChanged || appleRemembered === empty) {
                        appleRemembered = SignInActionLambda(viewModel, context, 2)
                        composer.updateRememberedValue(appleRemembered)
                    }
                    val appleLauncher = appleRemembered as Function0<*>
                    composer.end(false)

                    val modifier = androidx.compose.foundation.layout.c_2.f(BaseModifier.instance, it)

                    // extra goes in as the first callback, followed by the three remembered
                    // launchers in index order 0, 1, 2.
                    SignInScreens.signInContent(
                        extra as Function0<*>,
                        fbLauncher,
                        googleLauncher,
                        appleLauncher,
                        modifier,
                        composer,
                        0
                    )
                } else {
                    // Skipped path: the session moves to the end of the current group without
                    // running the body.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val it = a1 as InsetValues
                val composer = a2 as ComposeSession
                val changed = (a3 as Number).toInt()
                var localMask = changed
                // Same insets flag logic as kind 0: when bits 0x6 are unset, 4 or 2 is filled in
                // from composer.changed.
                if ((changed and 0x6) == 0) localMask = changed or (if (composer.changed(it)) 4 else 2)
                if (((localMask and 0x13) != 0x12 || !composer.canSkip())) {
                    val authState = extra as ObservableValue
                    // The current SignInUiState is read from the observable each time this body
                    // runs; a value of any other type fails the cast.
                    val result = authState.value as SignInUiState
                    composer.startReplaceGroup(-74986273)
                    val viewModel = payload as SignInViewModel
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    // SignInEventLambda with index 2 is rebuilt only when the view model instance
                    // changes or the slot is empty. Otherwise m_2.e receives the same handler
                    // across recompositions.
                    if (viewModelChanged || remembered === empty) {
                        remembered = SignInEventLambda(viewModel, 2)
                        composer.updateRememberedValue(remembered)
                    }
                    val onEvent = remembered as Function1<*, *>
                    composer.end(false)
                    kotlin.jvm.internal.m_2.e(
                        result,
                        onEvent,
                        androidx.compose.foundation.layout.c_2.f(BaseModifier.instance, it),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = a2 as ComposeSession
                val changed = (a3 as Number).toInt()
                // Kinds 2 to 5 and the default take no insets, so they test bits 0x11 against
                // 0x10. Changed 0x10 can skip when canSkip is true, while 0x11 or 0 always runs
                // the body.
                if ((changed and 0x11) != 0x10 || !composer.canSkip()) {
                    val backAllCategory = com.facebook.appevents.i_2.J(R.string.anime_category_all, composer)
                    // The all-categories chip counts as selected when extra is null, empty or only
                    // whitespace. payload is handed to the chip as its callback.
                    val selectedCategory = extra as String?
                    val isSelected = selectedCategory == null || selectedCategory.isBlank()
                    CategoryItems.categoryChip(
                        backAllCategory,
                        isSelected,
                        payload as Function1<*, *>,
                        composer,
                        0,
                    )
                    Spacers.spacer(
                        androidx.compose.foundation.layout.c_2.k(BaseModifier.instance, 8f, 0f, 0f, 0f, 14),
                        composer
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
        val composer = a2 as ComposeSession
        val changed = (a3 as Number).toInt()
        if ((changed and 0x11) != 0x10 || !composer.canSkip()) {
            val selectedValue = extra as TabItem
            val tabValue = payload as TabItem
            // TabItem equality decides the weight: a tab equal to extra gets Weights.strong and
            // every other tab Weights.regular. With distinct items, only one label is strong.
            val tabWeight = if (selectedValue == tabValue) {
                Weights.strong
            } else {
                Weights.regular
            }
            val tabText = tabValue.title
            // The style is the labelLarge entry of the TypeScale composition local, so a different
            // TypeScale changes every tab label.
            val textStyle = (composer.consume(TypeScales.local) as TypeScale).labelLarge
            Texts.text(tabText, androidx.compose.foundation.layout.c_2.h(BaseModifier.instance, 12f, 10f), 0L, 0L, null, tabWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65500)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
            }
            4 -> {
        val composer = a2 as ComposeSession
        val changed = (a3 as Number).toInt()
        if ((changed and 0x11) != 0x10 || !composer.canSkip()) {
            // extra must be a TabPageState. Its selectedTab and entries go to TabPages.tabPage,
            // with payload as the selection callback.
            val pageState = extra as TabPageState
            val selectedTab = pageState.selectedTab
            val onItemSelected = payload as Function1<*, *>
            TabPages.tabPage(
                selectedTab,
                pageState.entries,
                onItemSelected,
                null,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
            }
            5 -> {
        val composer = a2 as ComposeSession
        val changed = (a3 as Number).toInt()
        if ((changed and 0x11) != 0x10 || !composer.canSkip()) {
            // The same d_2.a value is reused for the column, the box, and the title and body
            // texts.
            val fillModifier = androidx.compose.foundation.layout.d_2.a
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val compositionLocal = composer.currentLocals()
            val columnModifier = com.facebook.appevents.m_2.t(fillModifier, composer)
            val nodeFactory = NodeOps.factory
            // Column node: it is created when the session is inserting, and the existing node is
            // reused otherwise. Measure policy, locals, key hash and modifier are then written in
            // that order, before any child is emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            Updaters.set(columnPolicy, setMeasurePolicy, composer)
            val setLocals = NodeOps.setLocals
            Updaters.set(compositionLocal, setLocals, composer)
            val setKeyHash = NodeOps.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs from
            // the current compound key hash, so recompositions with an unchanged hash leave it
            // alone.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = NodeOps.setModifier
            Updaters.set(columnModifier, setModifier, composer)
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            val keyHash2 = composer.compoundKeyHash
            val compositionLocal2 = composer.currentLocals()
            val boxModifier = com.facebook.appevents.m_2.t(fillModifier, composer)
            // Box node nested inside the column and set up the same way; it holds the image and
            // the icon button.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updaters.set(boxPolicy, setMeasurePolicy, composer)
            Updaters.set(compositionLocal2, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != keyHash2) {
                KeyHashUpdater.update(keyHash2, composer, keyHash2, setKeyHash)
            }
            Updaters.set(boxModifier, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val image = com.facebook.appevents.g_2.p(R.drawable.super_erase_onboarding_dialog, composer, 6)
            val spacing = 8f
            Images.image(image, null, androidx.compose.foundation.layout.c_2.g(BaseModifier.instance, spacing), null, null, 0f, null, composer, 432, 120)
            // The icon button gets a black background at 40 percent alpha on a circle shape and
            // sits at the box's top-end corner. payload is its click handler.
            val scrimColor = Colors.withAlpha(Colors.black, 0.4f, 14)
            val circleShape = Shapes.circle
            val closeModifier = boxScope.a(BaseModifier.instance, Alignments.topEnd)
            IconButtons.iconButton(
                0f,
                24576,
                996,
                scrimColor,
                0L,
                null,
                ComposableContents.iconContent,
                closeModifier,
                payload as Function0<*>,
                circleShape,
                composer,
                null,
                false,
            )
            // end(true) closes the box node, so the spacer, texts and button that follow become
            // column children. The final end(true) closes the column, and the two ends must stay
            // in the reverse order of the two startReusableNode calls.
            composer.end(true)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.c(BaseModifier.instance, spacing), composer)
            val itemTitle = com.facebook.appevents.i_2.J(R.string.popup_new_feature_super_erase_title, composer)
            val typographyLocal = TypeScales.local
            // The title and body read different TypeScale entries, titleLarge and bodyMedium, but
            // share the text color and the 16f horizontal padding through n4Text.
            val titleStyle = (composer.consume(typographyLocal) as TypeScale).titleLarge
            val textColor = AppColors.text
            val horizontalPadding = 16f
            n4Text(itemTitle, fillModifier, horizontalPadding, textColor, titleStyle, composer)
            Spacers.spacer(androidx.compose.foundation.layout.d_2.c(BaseModifier.instance, spacing), composer)
            val itemDescription = com.facebook.appevents.i_2.J(R.string.popup_new_feature_super_erase_body, composer)
            val bodyStyle = (composer.consume(typographyLocal) as TypeScale).bodyMedium
            n4Text(itemDescription, fillModifier, horizontalPadding, textColor, bodyStyle, composer)
            val buttonModifier = androidx.compose.foundation.layout.d_2.c(
                androidx.compose.foundation.layout.c_2.g(BaseModifier.instance, horizontalPadding).then(fillModifier),
                56f
            )
            val contentPadding = ButtonStyles.contentPadding
            val buttonColors = ButtonStyles.colors(AppColors.accent, 0L, composer, 14)
            val buttonShape = Shapes.rounded(30)
            val buttonContent = ComposableContents.buttonContent
            // extra is the main button's click handler and payload is the icon button's handler,
            // so kind 5 needs two Function0 values.
            ResultUnwrapper.button(
                extra as Function0<*>,
                buttonModifier,
                false,
                buttonShape,
                buttonColors,
                null,
                null,
                null,
                null,
                buttonContent,
                composer,
                805306416,
                484,
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
            }
            else -> {
        val composer = a2 as ComposeSession
        val changed = (a3 as Number).toInt()
        // Every kind other than 0 to 5 lands here. extra must be a SettingState whose enabled flag
        // sets the switch, and payload is passed to switchRow as its callback.
        if ((changed and 0x11) != 0x10 || !composer.canSkip()) {
            val message = com.facebook.appevents.i_2.J(R.string.setting_label_super_erase, composer)
            val trigger = extra as SettingState
            val items = payload as Function1<*, *>
            SettingRows.switchRow(message, trigger.enabled, items, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
            }
        }
    }

    // Centered text with horizontal padding, as used by the popup's title and body
    private fun n4Text(
        value: String,
        fillModifier: Any?,
        horizontalPadding: Float,
        textColor: Long,
        style: Any?,
        composer: ComposeSession,
    ) {
        // The title and body both use TextAlignment(3). Color and style come from the caller, and
        // the modifier chains c_2.i applied to horizontalPadding with the shared fillModifier.
        Texts.text(
            value,
            androidx.compose.foundation.layout.c_2.i(BaseModifier.instance, horizontalPadding, 0f, 2).then(fillModifier),
            textColor, 0L, null, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null,
            style, composer, 48, 0, 65016
        )
    }
}
