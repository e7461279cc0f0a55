package up

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home3.ToolbarComposable
import composebridge.composeWith
import ixvelio.app.remove.R
import w0.d

/** The app's toolbar (R8 moved it here), the plain counterpart of widgets.HomeTopBar. */
object g_2 {
    /**
     * A row on [titleBackground] (packed colour): the back button ([onLeftClick]), the app's name in
     * [textColor], the menu button ([onRightClick]); both icons in [iconColor]. It recomposes through
     * the tree's restart lambda (app.home3.ToolbarComposable).
     */
    @JvmStatic
    fun b(iconColor: Long, textColor: Long, titleBackground: Long, onLeftClick: () -> Unit, onRightClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(1185433264)
        composeWith(restart) {
            Row(
                modifier.fillMaxWidth().background(Color(titleBackground.toULong())).padding(horizontal = 4.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onLeftClick) {
                    Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), null, tint = Color(iconColor.toULong()))
                }
                Text(stringResource(R.string.app_name), Modifier.weight(1f), color = Color(textColor.toULong()), style = MaterialTheme.typography.titleLarge)
                IconButton(onClick = onRightClick) {
                    Icon(painterResource(R.drawable.ic_menu), null, tint = Color(iconColor.toULong()))
                }
            }
        }
        restart.endRestartGroup()?.d = ToolbarComposable(iconColor, textColor, titleBackground, onLeftClick, onRightClick, modifier, changed)
    }
}
