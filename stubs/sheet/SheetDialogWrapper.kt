// Stand-in for Material 3's R8-renamed ModalBottomSheetDialogWrapper (androidx.compose.material3, Android-only): the
// dialog window a modal bottom sheet shows its content in, and the composition of that content (disposed when the
// sheet leaves the composition, after the window is dismissed).
package sheet

import android.app.Dialog
import android.content.Context
import androidx.compose.runtime.Composition

open class SheetDialogWrapper(context: Context, @JvmField val composition: Composition) : Dialog(context)
