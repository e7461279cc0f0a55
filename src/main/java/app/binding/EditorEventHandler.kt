/*
 * Routes tab selections from several TabLayouts to the screen or view that owns them, using a
 * single listener class. Each instance pairs a target object with an eventType code. onTabSelected
 * switches on that code, casts target to the matching type, and then does one of these: updates
 * that type's view model state, switches its tools or menu controller, scrolls a list, or moves a
 * ViewPager. Many branches also log an analytics event through FirebaseAnalyticsHolder, and
 * unselect and reselect events do nothing.
 */
package app.binding

import app.firebase.analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import android.view.View
import androidx.fragment.app.c2_2
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import editor.BrushMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import removeobject.LoadSuggestionsAction
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import editor.ToolType
import scopes.viewScope

/**
 * The target must be of the type that the branch for eventType casts it to, or the cast throws
 * ClassCastException. Any code above 9 treats target as a ViewPager.
 */
class EditorEventHandler(val target: Any, val eventType: Int) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {

        val target = target
        when (eventType) {
            0 -> {

                tab ?: return

                target as NorviTraEditorActivity
                // Tab 0 puts the backdrop controller into the shared menu list and tab 1 the cloth
                // controller; any other position does nothing.
                when (tab.position) {
                    0 -> {
                        target.binding.rcvMenu.setController(target.backdropController)
                        FirebaseAnalyticsHolder.analytics
                            .logEvent("PASSPORT_MAKER_EDITOR_CLICK_BACKDROP", Bundle())
                    }
                    1 -> {
                        target.binding.rcvMenu.setController(target.clothController)
                        FirebaseAnalyticsHolder.analytics
                            .logEvent("PASSPORT_MAKER_EDITOR_CLICK_CLOTHS", Bundle())
                    }
                }
            }

            1 -> {

                tab ?: return

                // TabLayout uses -1 for a tab not attached to a layout, so negative positions are
                // skipped.
                val index = tab.position.takeIf { it >= 0 }
                if (index != null) {
                    target as BottomToolsView
                    // The tab position is used as the ToolType ordinal, so the tab order must
                    // follow the enum's declaration order; for example, tab 0 selects the first
                    // declared constant.
                    val selectedTool = ToolType.values()[index]
                    target.selectedTool = selectedTool
                    val listener = target.onToolSelectedListener
                    if (listener != null) {
                        // The activity is reached by casting the listener and then its b value; a
                        // mismatch throws ClassCastException.
                        val activity = (listener as c2_2).b as RemoveObjectActivity
                        // Only AUTO and MANUAL switch panels; any other tool only gets the refresh
                        // calls after this block.
                        when (selectedTool) {
                            ToolType.AUTO -> {
                                val autoAiToolView = activity.binding.autoAiToolView
                                val objects = activity.viewModel.uiModelFlow.value.detectedObjects as Collection<*>?
                                // Show the loading state until objects have been detected
                                autoAiToolView.setLoadingVisibility(objects.isNullOrEmpty())
                                // Suggestions are requested each time AUTO is chosen, even when
                                // detected objects are already present.
                                activity.onAction(LoadSuggestionsAction)
                                val sessionId = activity.getSessionId()
                                val bundle = Bundle().apply {
                                    putString("session_id", sessionId)
                                }
                                FirebaseAnalyticsHolder.analytics.logEvent("REMOVE_OBJECT_CLICK_AUTO_AI", bundle)
                                // The auto and manual panels are exclusive: the chosen one becomes
                                // VISIBLE and the other GONE.
                                activity.binding.autoAiToolView.visibility = View.VISIBLE
                                activity.binding.manualToolsView.visibility = View.GONE
                                activity.binding.controlPanelView.selectTool(ToolType.AUTO)
                            }
                            ToolType.MANUAL -> {
                                val sessionId = activity.getSessionId()
                                val bundle = Bundle().apply {
                                    putString("session_id", sessionId)
                                }
                                FirebaseAnalyticsHolder.analytics.logEvent("REMOVE_OBJECT_CLICK_MANUAL", bundle)
                                activity.binding.controlPanelView.selectTool(ToolType.MANUAL)
                                activity.binding.autoAiToolView.visibility = View.GONE
                                activity.binding.manualToolsView.visibility = View.VISIBLE
                                // Leaving auto mode also switches off auto-AI on the mask's
                                // drawing view.
                                activity.binding.maskView.binding.drawingView.setAutoAi(false)
                            }
                        }
                        // Runs after either tool branch, so the screen and remove button reflect
                        // the newly stored selectedTool.
                        activity.refreshUi()
                        activity.updateRemoveButton()
                    }
                }
            }

            2 -> {

                tab ?: return

                // The index goes unchanged to the layout's own callback; if no callback is set,
                // nothing happens.
                tab.position.takeIf { it >= 0 }?.let { index ->
                    target as EditorTabLayout
                    target.onTabSelectedListener?.invoke(index)
                }
            }

            3 -> {

                tab ?: return

                // The tab position is read as a BrushMode ordinal. update replaces only brushMode
                // in the state flow, atomically, and keeps every other field.
                val mode = BrushMode.values()[tab.position]
                target as RemoveBackgroundMainEditorFragment
                target.editorViewModel.uiModelFlow.update { it.copy(brushMode = mode) }
            }
            4 -> {

                tab ?: return

                // Same mapping as code 3, applied to the activity's editorState flow instead of a
                // fragment's view model.
                val mode = BrushMode.values()[tab.position]
                target as MelvoVanRemoveBackgroundMainEditorActivity
                target.viewModel.editorState
                    .update { it.copy(brushMode = mode) }
            }
            5 -> {

                tab ?: return
                val index = tab.position.takeIf { it != -1 } ?: return

                target as AiArtActivity
                // getOrNull turns a position past the end of categories into null, so the
                // selection is cleared instead of throwing; for example, index 4 with 3 categories
                // stores null.
                val item = target.editorViewModel.uiState.value.categories.getOrNull(index)
                target.editorViewModel.uiState.update { it.copy(selectedCategory = item) }
            }
            6 -> {
                target as TemplateMenuView
                // While hasSelection is false, nothing happens at all, including the analytics
                // event.
                if (!target.hasSelection || tab == null) return

                val selectedPosition = tab.position.takeIf { it != -1 }

                selectedPosition?.let { position ->
                    val scrollPosition = target.categoryToPositionMap[position]
                    if (scrollPosition != null) {
                        // The object held in spacingDecoration acts as the smooth scroller: its
                        // target position must be set before the layout manager starts it.
                        val smoothScroller = target.spacingDecoration
                        smoothScroller.targetPosition = scrollPosition
                        target.layoutManager.startSmoothScroll(smoothScroller)
                    }
                    target.scrollTargetPosition = position

                    val eventName = "PREVIEW_TEMPLATE_CLICK_CATEGORY"
                    // A tab without text logs an empty category name.
                    val categoryName = tab.text?.toString() ?: ""
                    val bundle = Bundle().apply {
                        putString("category_name", categoryName)
                    }
                    FirebaseAnalyticsHolder.analytics.logEvent(eventName, bundle)
                }
            }

            7 -> {

                tab ?: return

                tab.position.takeIf { it >= 0 }?.let { index ->
                    target as EditBackgroundFragment
                    // The tab position is stored as the selected background type index without a
                    // range check against the available types.
                    target.viewModel.uiState
                        .update { it.copy(selectedTypeIndex = index) }

                    val eventName = "REMOVEBG_EDITBG_CLICK_CATEGORY"
                    val categoryName = tab.text?.toString() ?: ""
                    val bundle = Bundle().apply {
                        putString("category_name", categoryName)
                    }
                    FirebaseAnalyticsHolder.analytics.logEvent(eventName, bundle)
                }
            }

            8 -> {

                tab ?: return
                tab.position.takeIf { it >= 0 }?.let { index ->
                    target as SkyWizardActivity
                    // The tab position becomes the selected effect category index, and the tab's
                    // text is logged as the category name.
                    target.viewModel.uiState.update { it.copy(selectedEffectCategoryIndex = index) }

                    val eventName = "SKY_EDITOR_CLICK_EFFECT_CATEGORY"
                    val bundle = Bundle().apply {
                        putString("effect_category_name", tab.text.toString())
                    }

                    FirebaseAnalyticsHolder.analytics.logEvent(eventName, bundle)
                }
            }
            9 -> {
                target as LutFilterMenuView
                // While tab syncing is disabled, the selection is ignored entirely.
                if (!target.isTabSyncEnabled) return

                val selectedPosition = tab?.position?.takeIf { it != -1 } ?: return

                val selectedCategory = target.categories.getOrNull(selectedPosition)
                if (selectedCategory != null) {
                    // indexOfFirst gives -1 when no LUT item has this category. Both -1 and 0
                    // scroll to position 0, while a first match at 5 scrolls to 7.
                    val index = target.lutItems.indexOfFirst { it.category == selectedCategory }
                    // Offset past the leading non-filter entries of the list
                    val scrollPosition = if (index > 0) index + 2 else 0

                    // The scroll is posted on the main dispatcher within the view's own scope.
                    target.viewScope().launch(Dispatchers.Main) {
                        target.scrollToPosition(scrollPosition)
                    }
                }
            }
            else -> {

                // This branch has no null check, so a null tab throws NullPointerException here.
                val position = tab!!.position

                target as ViewPager
                // The tab position is used directly as the pager page index.
                target.currentItem = position
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
