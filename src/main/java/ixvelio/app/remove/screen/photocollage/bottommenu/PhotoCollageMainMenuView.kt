/*
 * Builds the collage editor's bottom menu: it inflates a layout holding a tab strip and five
 * sub-menus (adjust, background, border, filter, layout), checks that each one exists, and wraps
 * them in a binding. Its tabs are labelled from EditorMenuState in entry order, and tab selection
 * goes to a TabSelectedCallback built from those same entries and this view. The public getters
 * let the screen wire each sub-menu without touching the binding.
 */
package ixvelio.app.remove.screen.photocollage.bottommenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.holder.TabSelectedCallback
import bindings.PhotoCollageMainMenuBinding
import com.facebook.internal.q0
import editor.collage.click.EditorMenuState
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.screen.editor.adjustment.AdjustMenuView
import ixvelio.app.remove.screen.editor.filter.lut.LutFilterMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.background.BackgroundMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.border.BorderMenuView
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.LayoutMenuView

class PhotoCollageMainMenuView(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {

    /**
     * Assigned once in init after every required child is found. The getters below read it, so
     * they must not be called during construction.
     */
    private val binding: PhotoCollageMainMenuBinding

    val adjustMenu: AdjustMenuView get() = binding.adjustMenu
    val backgroundMenu: BackgroundMenuView get() = binding.backgroundMenu
    val borderMenu: BorderMenuView get() = binding.borderMenu
    val filterMenu: LutFilterMenuView get() = binding.filterMenu
    val layoutMenu: LayoutMenuView get() = binding.layoutMenu

    init {
        // Passing this as the root attaches the inflated children directly to this LinearLayout,
        // so the ID lookups below search this view.
        LayoutInflater.from(context).inflate(R.layout.photo_collage_main_menu_view, this)
        // A null result for any ID throws a NullPointerException naming that ID's resource, so a
        // renamed or removed ID in the XML fails at construction. A view of the wrong class fails
        // the cast instead.
        val adjustMenuView = q0.K(R.id.adjust_menu, this) as AdjustMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.adjust_menu))
        val backgroundMenuView = q0.K(R.id.background_menu, this) as BackgroundMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.background_menu))
        val borderMenuView = q0.K(R.id.border_menu, this) as BorderMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.border_menu))
        val editorTabs = q0.K(R.id.editor_tabs, this) as EditorTabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editor_tabs))
        val filterMenuView = q0.K(R.id.filter_menu, this) as LutFilterMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.filter_menu))
        val layoutMenuView = q0.K(R.id.layout_menu, this) as LayoutMenuView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layout_menu))
        binding = PhotoCollageMainMenuBinding(
            this,
            adjustMenuView,
            backgroundMenuView,
            borderMenuView,
            editorTabs,
            filterMenuView,
            layoutMenuView
        )
        orientation = VERTICAL
        // The entries list sets the tab order, and titles are mapped in that same order, so the
        // label at index i belongs to tabs[i]. Reordering the enum reorders the tabs.
        val tabs = EditorMenuState.entries
        editorTabs.setTabs(tabs.map { context.getString(it.titleRes) })
        // Registered after setTabs, so the callback receives the same tabs list the labels came
        // from.
        binding.editorTabs.setOnTabSelectedCallback(TabSelectedCallback(12, tabs, this, false))
    }
}
