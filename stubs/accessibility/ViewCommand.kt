// Stand-in for an R8-renamed library interface (accessibility.ViewCommand): a command run on a view, such as
// AccessibilityViewCommand's perform; true when it acted.
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View): Boolean
}
