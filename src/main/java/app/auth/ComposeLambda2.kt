@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// import dialogs.SheetDialog

// import editing.EditingState

import app.helpers.AppHelpers.Companion.enhanceTaskCard as EnhanceVideoTaskItem

// import features.FeatureBanner
// import features.FeatureItem

// import layers.LayerItem

// import options.OptionGroup

// import panels.FeaturePanel
// import panels.ToolPanel

// import pickers.OptionPicker

// import sections.FeatureBannerSection
// import sections.FeatureSection

// import selection.SelectionList
// import selection.SelectionSearchBar

// import settings.SettingsItem

// import sheets.SheetState

import ixvelio.app.remove.network.model.EnhanceVideoTask

// import style.SearchBarStyle

// import tools.ToolItem

// import widgets.EditingPanel
// import widgets.LayerRow

/** Recomposes one of several composables with the arguments it was created with. */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2 : (Composer, Int) -> Unit {

    /**
     * kind picks the composable that invoke calls; the types held in first, second and third
     * depend on it.
     */
    val kind: Int
    val third: Any?
    val second: Any?
    val first: Any?
    val changed: Int

    /**
     * Fixes kind to 2, the EnhanceVideoTaskItem case.
     */
    constructor(modifier: Modifier, task: EnhanceVideoTask, onClick: () -> Unit, changed: Int) {
        kind = 2
        third = modifier
        second = task
        first = onClick
        this.changed = changed
    }

    /**
     * The caller sets kind and must pass values of the types that invoke casts for that kind, or
     * recomposition throws ClassCastException.
     */
    constructor(first: Any?, second: Any?, third: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.changed = changed
    }

    /**
     * For kinds whose first argument is a () -> Unit: 6, 9, 11 and any kind past 11.
     */
    constructor(second: Any?, first: () -> Unit, third: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.second = second
        this.first = first
        this.third = third
        this.changed = changed
    }

    // Cut with the kinds 7 and 8 below: their types (sheets.SheetState, options.OptionGroup) are in no file, and nothing calls these constructors.
//     /**
//      * Fixes kind to 8, the SheetDialog case.
//      */
//     constructor(onClick: () -> Unit, modifier: Modifier, sheetState: SheetState, changed: Int) {
//         kind = 8
//         first = onClick
//         third = modifier
//         second = sheetState
//         this.changed = changed
//     }

//     /**
//      * Fixes kind to 7, the OptionPicker case.
//      */
//     constructor(group: OptionGroup, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, changed: Int) {
//         kind = 7
//         second = group
//         third = onSelect
//         first = onDismiss
//         this.changed = changed
//     }

    /**
     * Setting bit 0 of the changed flags marks the call as a forced recomposition.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // Any kind outside 0 to 11 falls through to FeatureSection.
        when (kind) {
            // Cut to build early: kinds 0 and 1 restart m_2.h (the email sign-in screen) and m_2.e (its form), which only
            // the given m_2.java holds, left out (the stand-in in stubs/ lacks them); m_2.java alone builds these kinds.
            // They return as given once m_2.java compiles. Given:
//             0 -> kotlin.jvm.internal.m_2.h(
//                 first as () -> Unit, second as AuthViewModel, third as Modifier, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             1 -> kotlin.jvm.internal.m_2.e(
//                 first as UiState, second as (Any?) -> Unit, third as Modifier, p1,
//                 updateChangedFlags(changed or 1)
//             )
            // The argument order differs from the slot order here; kinds 6, 7, 9 and 11 also
            // reorder their arguments.
            2 -> EnhanceVideoTaskItem(
                third as Modifier, second as EnhanceVideoTask, first as () -> Unit, p1,
                updateChangedFlags(changed or 1)
            )
//             3 -> SelectionList(
//                 first as List<*>, second as String, third as (Any?) -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             4 -> SelectionSearchBar(
//                 first as String, second as SearchBarStyle, third as (Any?) -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             5 -> EditingPanel(
//                 first as EditingState, second as SettingsItem, third as (Any?) -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             6 -> LayerRow(
//                 second as LayerItem, first as () -> Unit, third as (Any?) -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             7 -> OptionPicker(
//                 second as OptionGroup, third as (Any?) -> Unit, first as () -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             8 -> SheetDialog(
//                 first as () -> Unit, third as Modifier, second as SheetState, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             9 -> ToolPanel(
//                 second as ToolItem, first as () -> Unit, third as Modifier, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             10 -> FeaturePanel(
//                 first as FeatureItem, second as (Any?) -> Unit, third as Modifier, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             11 -> FeatureBannerSection(
//                 second as FeatureBanner, first as () -> Unit, third as () -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
//             else -> FeatureSection(
//                 second as FeatureItem, first as () -> Unit, third as (Any?) -> Unit, p1,
//                 updateChangedFlags(changed or 1)
//             )
            // Kinds 3 to 12 are cut above: no file holds their composables (SelectionList, SelectionSearchBar, EditingPanel,
            // LayerRow, OptionPicker, SheetDialog, ToolPanel, FeaturePanel, FeatureBannerSection, FeatureSection) or their types,
            // and nothing in the tree builds a ComposeLambda2 of those kinds (m_2 builds kinds 0 and 1, AppHelpers kind 2).
            0, 1 -> throw UnsupportedOperationException("ComposeLambda2 kind $kind waits on m_2.java")
            else -> throw UnsupportedOperationException("ComposeLambda2 kind $kind waits on its composable")
        }
    }

}
