package tiles

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.ClickAction
import app.home3.BannerComposable
import w0.d
import app.home3.NavigationMarker
import app.home3.timedAction
import base.TimedItem
import base.TopBannerData
import ixvelio.app.remove.R

// The pages of home's top banner pager (app.home3.PagerItemContent), for its hand-lowered caller: each
// takes the caller's composer. A tap on the page runs onClick (the pager's page advance); the banner's
// button opens the banner's deep link through onBadgeClick (app.home.ClickAction kinds 4 and 5).

/** A banner page (TopBannerData). */
fun ToggleTile(
    toggleItem: TopBannerData,
    onClick: () -> Unit,
    selected: Boolean,
    onBadgeClick: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        @Suppress("UNCHECKED_CAST")
        BannerTile(onClick, ClickAction(onBadgeClick, toggleItem, NavigationMarker(), 4) as () -> Unit, modifier ?: Modifier)
    }
    val restart = composer.startRestartGroup(-1)
    e1.d_2(-1, content, false).invoke(restart, changed)
    // Recomposed on its own through the tree's restart lambda (app.home3.BannerComposable kind 0).
    restart.endRestartGroup()?.d = BannerComposable(toggleItem, onClick, selected, onBadgeClick, modifier, changed)
}

/** A banner page that advances the pager by itself once it has been up for its time, while it is the current page. */
fun TimedTile(
    item: TimedItem,
    selected: Boolean,
    onClick: () -> Unit,
    onBadgeClick: (String) -> Unit,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = {
        LaunchedEffect(item, selected) { timedAction(selected, item, onClick) }
        @Suppress("UNCHECKED_CAST")
        BannerTile(onClick, ClickAction(onBadgeClick, item, NavigationMarker(), 5) as () -> Unit, modifier ?: Modifier)
    }
    val restart = composer.startRestartGroup(-2)
    e1.d_2(-2, content, false).invoke(restart, changed)
    // Recomposed on its own through the tree's restart lambda (app.home3.BannerComposable kind 1).
    restart.endRestartGroup()?.d = BannerComposable(item, selected, onClick, onBadgeClick, modifier, changed)
}

@Composable
private fun BannerTile(onClick: () -> Unit, onButtonClick: () -> Unit, modifier: Modifier) {
    Box(modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp)) {
        TextButton(onClick = onButtonClick, modifier = Modifier.align(Alignment.BottomEnd)) {
            Text(stringResource(R.string.common_try_now))
        }
    }
}
