// Stand-in for Compose UI's R8-renamed Dialog(onDismissRequest, properties, content) under a second name
// (uikit.Dialogs.dialog): the same as gr.d_2.c, the content being the lowered composable lambda the caller remembered.
package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties

object Dialogs {
    @JvmStatic
    fun dialog(onDismissRequest: () -> Unit, properties: DialogProperties, content: Any, composer: Composer, changed: Int) =
        gr.d_2.c(onDismissRequest, properties, content, composer, changed)
}
