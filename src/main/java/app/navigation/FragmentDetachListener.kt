/*
 * When a fragment is reported, its tag leaves the navigator's pending dialogTags and, if it was
 * there, the navigator's observer joins its lifecycle; the tag leaves tagMap either way.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k1_2

class FragmentDetachListener(@JvmField val dialogFragmentNavigator: DialogFragmentNavigator): k1_2 {
    override fun a(fragmentManager: FragmentManager, fragment: Fragment) {
        if (dialogFragmentNavigator.dialogTags.remove(fragment.tag)) {
            fragment.lifecycle.addObserver(dialogFragmentNavigator.fragmentObserver)
        }
        dialogFragmentNavigator.tagMap.remove(fragment.tag)
    }
}
