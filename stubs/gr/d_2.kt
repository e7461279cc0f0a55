// Stand-in for Compose UI's R8-renamed AndroidDialog_androidKt (gr.d_2): c(onDismissRequest, properties, content,
// composer, changed) = Dialog.
package gr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import composebridge.composeWith

object d_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun c(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        composeWith(composer) { Dialog(onDismissRequest, properties, content as @Composable () -> Unit) }
}
