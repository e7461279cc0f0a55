// Stand-in for material3's Scaffold under a renamed name (m_2.h, the email sign-in screen): parameters as
// the hand-lowered caller passes them (null slots and insets for the defaults, FAB position as its int,
// packed colors with 0 for the default; composer and changed word last), handed on to Scaffold.
@file:JvmName("ScaffoldComposable")

package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import composebridge.colorOf

@Composable
fun show(
    modifier: Modifier?,
    topBar: (@Composable () -> Unit)?,
    bottomBar: (@Composable () -> Unit)?,
    snackbarHost: (@Composable () -> Unit)?,
    floatingActionButton: (@Composable () -> Unit)?,
    floatingActionButtonPosition: Int,
    containerColor: Long,
    contentColor: Long,
    contentWindowInsets: WindowInsets?,
    content: @Composable (PaddingValues) -> Unit,
) {
    val container = if (containerColor == 0L) MaterialTheme.colorScheme.background else colorOf(containerColor)
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = topBar ?: {},
        bottomBar = bottomBar ?: {},
        snackbarHost = snackbarHost ?: {},
        floatingActionButton = floatingActionButton ?: {},
        floatingActionButtonPosition = fabPositionOf(floatingActionButtonPosition),
        containerColor = container,
        contentColor = if (contentColor == 0L) contentColorFor(container) else colorOf(contentColor),
        contentWindowInsets = contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
        content = content,
    )
}

private fun fabPositionOf(value: Int): FabPosition = when (value) {
    0 -> FabPosition.Start
    2 -> FabPosition.Center
    3 -> FabPosition.EndOverlay
    else -> FabPosition.End
}
