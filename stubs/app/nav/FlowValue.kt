// Stand-in for navigation-common's Android NavDestination (R8-renamed app.nav.FlowValue): the served desktop
// NavDestination, plus inflateAttributes (Android's onInflate: the id and label a navigation resource gives).
package app.nav

import android.content.Context
import android.util.AttributeSet
import androidx.navigation.NavDestination

open class FlowValue(navigator: NavigatorProvider) : NavDestination(navigator) {
    open fun inflateAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.resources.obtainAttributes(attrs, intArrayOf(android.R.attr.label, android.R.attr.id))
        label = typedArray.getText(0)
        id = typedArray.getResourceId(1, 0)
        typedArray.recycle()
    }
}

/** The navigator a destination belongs to (Navigator, R8-renamed). */
typealias NavigatorProvider = androidx.navigation.Navigator<out NavDestination>

/** A destination shown over the others, as a dialog (FloatingWindow, R8-renamed). */
typealias NamedDestination = androidx.navigation.FloatingWindow
