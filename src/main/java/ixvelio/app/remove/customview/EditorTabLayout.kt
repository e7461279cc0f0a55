/*
 * Builds tabs from titles with optional top icons and passes each selection through a veto before
 * reporting it. shownPosition holds the last accepted tab. When confirmTabSwitch returns true for
 * a new position, the layout reselects shownPosition with reverting set, so the nested
 * onTabSelected call returns at once and neither listener hears either switch. An accepted
 * position goes first to selectTab, then to the lambda callback.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/** The editors' tab bar: tabs from titles (with icons); a selected tab's position goes to the callback. */
class EditorTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {
    var onTabSelectedListener: ((Int) -> Unit)? = null

    init {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                val position = tab?.position ?: return
                val listener = tabSelectionListener
                // A switch the listener blocks goes back to the tab shown before, unheard.
                if (reverting) return
                // A position equal to shownPosition skips the veto and is reported, as for the
                // first tab that TabLayout selects on addTab.
                if (listener != null && position != shownPosition && listener.confirmTabSwitch(position)) {
                    reverting = true
                    try {
                        getTabAt(shownPosition)?.select()
                    } finally {
                        // Reset in finally, so a failing select() doesn't leave every later
                        // selection ignored.
                        reverting = false
                    }
                    return
                }
                shownPosition = position
                listener?.selectTab(position)
                onTabSelectedListener?.invoke(position)
            }

            override fun onTabUnselected(tab: Tab?) {}

            override fun onTabReselected(tab: Tab?) {}
        })
    }

    /**
     * Icon 0 means the tab has no icon.
     */
    fun setTabs(titles: List<String>) = setTabsWithIcons(titles.map { it to 0 })

    /**
     * Appends to any existing tabs; earlier tabs are not removed.
     */
    fun setTabsWithIcons(tabs: List<Pair<String, Int>>) {
        for ((title, iconRes) in tabs) {
            val tab = newTab()
            tab.customView = TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                val icon: Drawable? = if (iconRes != 0) context.getDrawable(iconRes) else null
                setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
            }
            addTab(tab)
        }
    }

    fun setOnTabSelectedCallback(callback: (Int) -> Unit) {
        onTabSelectedListener = callback
    }

    /** Hears the tabs picked; it may block a switch (confirmTabSwitch true). */
    var tabSelectionListener: tabbar.TabSelectionListener? = null
    /**
     * Starts at 0, matching the first tab that TabLayout selects when tabs are added to an empty
     * layout.
     */
    private var shownPosition = 0
    private var reverting = false

    fun setOnTabSelectedCallback(listener: tabbar.TabSelectionListener) {
        tabSelectionListener = listener
    }
}
