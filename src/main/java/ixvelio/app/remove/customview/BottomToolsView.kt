/*
 * Builds one tab per ToolType entry in declaration order, so a tab's position equals its tool's
 * ordinal, and maps tab selection back to a tool. Selecting a tab, by touch or through selectTool,
 * stores the tool in selectedTool and passes it to onToolSelectedListener. Reselecting the current
 * tab does nothing.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.facebook.internal.q0
import com.google.android.material.tabs.TabLayout
import editor.ToolSelectListener
import editor.ToolType
import ixvelio.app.remove.R

class BottomToolsView(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
  var selectedTool: ToolType = ToolType.MANUAL
  var onToolSelectedListener: ToolSelectListener? = null


  init {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
    setSelectedTabIndicatorGravity(TabLayout.INDICATOR_GRAVITY_STRETCH)
    setSelectedTabIndicator(R.drawable.bg_bottom_tools_view_tab_indicator)
    tabRippleColor = null
    setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.blue_100))
    ToolType.entries.forEach { t ->
      val tab = newTab()
      val view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_item_tool_view, null, false)
      fun missingView(id: Int) =
          NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
      val icon = q0.K(R.id.icon, view) as ImageView? ?: throw missingView(R.id.icon)
      val ivLabel = q0.K(R.id.label, view) as ImageView? ?: throw missingView(R.id.label)
      val tvTitle = q0.K(R.id.title, view) as TextView? ?: throw missingView(R.id.title)
      // The inflated root must be a ConstraintLayout, or this cast throws.
      val customView = view as ConstraintLayout
      tvTitle.setText(t.title)
      icon.setImageResource(t.iconRes)
      ivLabel.isVisible = t.showLabel
      tab.customView = customView
      addTab(tab)
    }
    // Runs before the selection listener is added, so the starting tool is not reported.
    getTabAt(selectedTool.ordinal)?.select()
    addOnTabSelectedListener(object : OnTabSelectedListener {
      override fun onTabSelected(tab: Tab?) {
        // A null tab leaves selectedTool unchanged and reports nothing.
        selectedTool = ToolType.values()[tab?.position ?: return]
        onToolSelectedListener?.onToolSelected(selectedTool)
      }

      override fun onTabUnselected(tab: Tab?) {
      }

      override fun onTabReselected(tab: Tab?) {
      }
    })
  }

  fun selectTool(tool: ToolType) {
    // When the tab changes, this notifies onToolSelectedListener as a tap does; asking for the
    // current tool does nothing.
    getTabAt(tool.ordinal)?.select()
  }
}
