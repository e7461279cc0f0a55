// Stand-in for material3's AlertDialog under a renamed name (m_2.h, the email sign-in screen's dialog):
// parameters as the hand-lowered caller passes them (packed colors, 0 for the default colour, null for the
// default shape, modifier and properties; composer and two changed words last), handed on to AlertDialog.
@file:JvmName("WebServiceCall")

package material

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import composebridge.colorOf

@Composable
fun show(
    onDismissRequest: () -> Unit,
    confirmButton: @Composable () -> Unit,
    modifier: Modifier?,
    dismissButton: (@Composable () -> Unit)?,
    icon: (@Composable () -> Unit)?,
    title: (@Composable () -> Unit)?,
    text: (@Composable () -> Unit)?,
    shape: Shape?,
    containerColor: Long,
    iconContentColor: Long,
    titleContentColor: Long,
    textContentColor: Long,
    tonalElevation: Float,
    properties: DialogProperties?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = confirmButton,
        modifier = modifier ?: Modifier,
        dismissButton = dismissButton,
        icon = icon,
        title = title,
        text = text,
        shape = shape ?: AlertDialogDefaults.shape,
        containerColor = if (containerColor == 0L) AlertDialogDefaults.containerColor else colorOf(containerColor),
        iconContentColor = if (iconContentColor == 0L) AlertDialogDefaults.iconContentColor else colorOf(iconContentColor),
        titleContentColor = if (titleContentColor == 0L) AlertDialogDefaults.titleContentColor else colorOf(titleContentColor),
        textContentColor = if (textContentColor == 0L) AlertDialogDefaults.textContentColor else colorOf(textContentColor),
        tonalElevation = if (tonalElevation == 0f) AlertDialogDefaults.TonalElevation else tonalElevation.dp,
        properties = properties ?: DialogProperties(),
    )
}
