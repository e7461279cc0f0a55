// Stand-in for Material Components' TabLayout (com.google.android.material, an Android-only AAR):
// a row of tabs, each showing its custom view (or its text); a tap selects the tab, the listeners
// hear the selection (or reselection), and the selected tab's view is marked selected and drawn
// over the indicator colour. Fixed mode only: the tabs share the row's width.
package com.google.android.material.tabs

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

open class TabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnTabSelectedListener : BaseOnTabSelectedListener

    inner class Tab {
        val view = FrameLayout(context).apply { setOnClickListener { select() } }
        var customView: View? = null
            set(value) {
                field = value
                view.removeAllViews()
                if (value != null) view.addView(value)
            }
        @set:JvmName("assignText")
        var text: CharSequence? = null
            set(value) {
                field = value
                if (customView == null) customView = TextView(context).apply { text = value }
            }
        val position: Int get() = tabs.indexOf(this)

        fun setText(value: CharSequence?): Tab = apply { text = value }

        fun select() = selectTab(this)

        fun isSelected() = selected === this
    }

    var tabMode = MODE_FIXED
    var tabGravity = GRAVITY_FILL
    var tabRippleColor: ColorStateList? = null
    private var indicatorColor = 0
    private val tabs = ArrayList<Tab>()
    private val listeners = ArrayList<OnTabSelectedListener>()
    private var selected: Tab? = null

    val tabCount: Int get() = tabs.size
    val selectedTabPosition: Int get() = selected?.position ?: -1

    fun newTab() = Tab()

    fun addTab(tab: Tab) {
        tabs += tab
        addView(tab.view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        if (selected == null) selectTab(tab)
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun removeAllTabs() {
        tabs.forEach { removeView(it.view) }
        tabs.clear()
        selected = null
    }

    /** A TabItem of the layout becomes a tab with its text. */
    override fun addView(child: View, index: Int, params: android.view.ViewGroup.LayoutParams) {
        if (child is TabItem) addTab(newTab().apply { text = child.text }) else super.addView(child, index, params)
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners += listener
    }

    fun clearOnTabSelectedListeners() = listeners.clear()

    fun selectTab(tab: Tab?) {
        val previous = selected
        if (previous === tab) {
            listeners.toList().forEach { it.onTabReselected(tab) }
            return
        }
        selected = tab
        tabs.forEach { t ->
            t.view.isSelected = t === tab
            t.customView?.isSelected = t === tab
            t.view.setBackgroundColor(if (t === tab) indicatorColor else 0)
        }
        if (previous != null) listeners.toList().forEach { it.onTabUnselected(previous) }
        listeners.toList().forEach { it.onTabSelected(tab) }
    }

    /** Selects [tab]; the indicator always follows here, so [updateIndicator] changes nothing. */
    fun selectTab(tab: Tab?, updateIndicator: Boolean) = selectTab(tab)

    fun setSelectedTabIndicatorGravity(gravity: Int) {
    }

    fun setSelectedTabIndicator(drawableRes: Int) {
    }

    fun setSelectedTabIndicatorColor(color: Int) {
        indicatorColor = color
        selected?.view?.setBackgroundColor(color)
    }

    companion object {
        const val MODE_SCROLLABLE = 0
        const val MODE_FIXED = 1
        const val GRAVITY_FILL = 0
        const val GRAVITY_CENTER = 1
        const val INDICATOR_GRAVITY_BOTTOM = 0
        const val INDICATOR_GRAVITY_STRETCH = 3
    }
}
