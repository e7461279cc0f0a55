// Stand-in for navigation-fragment's DialogFragmentNavigator (R8 moved it into app.navigation; an Android-only AAR): the
// tags of dialogs being restored, the observer each gets, and the back stack entry of each dialog's tag.
package app.navigation

import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

class DialogFragmentNavigator(@JvmField val fragmentObserver: LifecycleEventObserver) {
    @JvmField
    val dialogTags: MutableSet<String?> = LinkedHashSet()

    @JvmField
    val tagMap: MutableMap<String?, NavBackStackEntry> = LinkedHashMap()
}
