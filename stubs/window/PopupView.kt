// Stand-in for Compose UI's R8-renamed PopupLayout (androidx.compose.ui.window, Android-only): the view a Popup
// composable adds to the window manager, composing the popup's content; when the Popup leaves the composition its
// composition is disposed and the view removed from the window manager (windowManager).
package window

import android.content.Context
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

class PopupView(
    context: Context,
    @JvmField val windowManager: WindowManager,
    private val content: @Composable () -> Unit,
) : AbstractComposeView(context) {
    @Composable
    override fun Content() = content()
}
