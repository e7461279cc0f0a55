// Stand-in for Compose UI's R8-renamed DialogWrapper (androidx.compose.ui.window, Android-only): the dialog window a
// Dialog composable shows its content in, and the composition of that content (disposed when the Dialog leaves the
// composition, after the window is dismissed).
package window

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composition

open class DialogWrapper(context: Context, @JvmField val composition: Composition) : Dialog(context)
