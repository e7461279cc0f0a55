/*
 * Navigation destination that adds a class name, read from XML attributes, to the base destination
 * and includes it in equality and hashing.
 */
package app.navigation

import android.content.Context
import android.util.AttributeSet
import app.nav.FlowValue
import app.nav.NamedDestination
import app.nav.NavigatorProvider

class FragmentNavDestination(fragmentNavigator: NavigatorProvider) : FlowValue(fragmentNavigator), NamedDestination {
    @JvmField
    var className: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentNavDestination || !super.equals(other)) return false

        return className == other.className
    }

    override fun hashCode(): Int {
        // Combines the base hash with className, counting null as 0, so equal destinations always
        // hash alike.
        return 31 * super.hashCode() + (className?.hashCode() ?: 0)
    }

    override fun inflateAttributes(context: Context, attrs: AttributeSet) {
        super.inflateAttributes(context, attrs)
        val typedArray = context.resources.obtainAttributes(attrs, NavigatorStyleable.dialogFragmentNavigator)
        // Index 0 of the styleable; a missing attribute keeps any earlier className, and the array
        // is recycled after the read.
        val string = typedArray.getString(0)
        if (string != null) {
            className = string
        }
        typedArray.recycle()
    }
}
