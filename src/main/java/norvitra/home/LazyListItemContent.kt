/*
 * Provides small lazy-list spacer lambdas and the label content of a create-new button for the
 * home screen.
 */
package norvitra.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import common.DrawableImage
import ixvelio.app.remove.R

object LazyListItemContent {
    /**
     * A Spacer has no size of its own, so start padding alone sets its width, giving an 8 dp
     * horizontal gap; the 4 and 16 variants work the same way.
     */
    val ItemSpacer8: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(start = 8.dp))
    }
    val ItemSpacer4: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(start = 4.dp))
    }
    val ItemSpacer16: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.padding(start = 16.dp))
    }
    /**
     * Unlike the others this sets height, so it gives 48 dp of vertical room rather than a
     * horizontal gap.
     */
    val ItemSpacer48: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(48.dp))
    }

    /**
     * The RowScope receiver matches the content slot of Material buttons; the inner Row centres
     * the 24 dp icon and the white label vertically, 8 dp apart.
     */
    val CreateNewButton: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            DrawableImage(
                R.drawable.ic_add_circle_white_20dp,
                "",
                Modifier.size(24.dp)
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.create_new_one),
                color = androidx.compose.ui.graphics.Color.White,
                style = MaterialTheme.typography.button
            )
        }
    }
}
