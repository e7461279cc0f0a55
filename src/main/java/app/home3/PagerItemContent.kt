/*
 * Renders one page of the home pager as a hand-written composable lambda. The page number wraps
 * onto the item list, and each item kind gets its own replaceable group. Toggle and timed items
 * each become a tile. Their click action and badge callback are remembered in nested groups and
 * rebuilt only when their inputs change. Empty items draw nothing. The HomeNavigator comes from a
 * composition local, and the badge callback is a HomeCallbacks bound to it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home3

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import base.AbstractHolder
import base.EmptyItem
import base.TimedItem
import base.TopBannerData as ToggleItem
import kotlinx.coroutines.CoroutineScope
import app.home3.LaunchCoroutineAction as PagerItemAction
import tiles.TimedTile
import tiles.ToggleTile

class PagerItemContent(
    private val items: List<AbstractHolder>,
    private val pagerState: PagerState,
    private val onItemAction: CoroutineScope,
    private val pageId: Int,
) : (PagerScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer, flags: Int) {
        // items must be non-empty. Pages past the end wrap around, so page 7 with 3 items shows
        // items[1].
        when (val item = items[page % items.size]) {
            is EmptyItem -> {
                // Each branch opens and closes its own group under a fixed key, which lets the
                // composer match the branch across recompositions.
                composer.startReplaceableGroup(-1878036427)
                composer.endReplaceableGroup()
            }

            is ToggleItem -> {
                composer.startReplaceableGroup(-1877932422)
                // Casts the composition local's value; a value of any other type throws
                // ClassCastException.
                val navigator = composer.consume(BottomMenuComposables.iconLambda) as HomeNavigator
                // Only the page the pager currently rests on is marked selected.
                val selected = pagerState.currentPage == page
                composer.startReplaceableGroup(1324903482)
                // The page counts as changed when the caller's $changed bits say so or the composer reports a change
                val shouldDefineItemAction = composer.changedInstance(onItemAction) or
                    ((((flags and 0x70) xor 0x30) > 32 && composer.changed(page)) || (flags and 0x30) == 32) or
                    composer.changed(pagerState) or
                    composer.changed(pageId)
                var itemAction = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered yet, so the first composition
                // always builds the action. After that it is rebuilt only when an input changed.
                if (shouldDefineItemAction || itemAction === Composer.Empty) {
                    itemAction = PagerItemAction(onItemAction, page, pagerState, pageId, 0)
                    composer.updateRememberedValue(itemAction)
                }
                val onClick = itemAction as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1324921808)
                val navigatorChanged = composer.changedInstance(navigator)
                var callback = composer.rememberedValue()
                // The badge callback depends only on the navigator, so it is kept until a
                // different navigator instance arrives.
                if (navigatorChanged || callback === Composer.Empty) {
                    callback = HomeCallbacks(navigator, 0)
                    composer.updateRememberedValue(callback)
                }
                val onBadgeClick = callback as (String) -> Unit
                composer.endReplaceableGroup()
                // changed = 0 leaves the tile to compare its own parameters, following Compose's
                // $changed convention.
                ToggleTile(
                    toggleItem = item,
                    onClick = onClick,
                    selected = selected,
                    onBadgeClick = onBadgeClick,
                    modifier = null,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceableGroup()
            }

            is TimedItem -> {
                composer.startReplaceableGroup(-1876907190)
                val navigator = composer.consume(BottomMenuComposables.iconLambda) as HomeNavigator
                val selected = pagerState.currentPage == page
                composer.startReplaceableGroup(1324936554)
                // Worked values for the page's bits in flags (mask 0x70): 0x20 counts as changed
                // with no lookup, and 0x30 counts as unchanged. With 0x00, (0 xor 0x30) = 48 > 32,
                // so composer.changed(page) decides. The other three checks run on every pass.
                val shouldDefineItemAction = composer.changedInstance(onItemAction) or
                    ((((flags and 0x70) xor 0x30) > 32 && composer.changed(page)) || (flags and 0x30) == 32) or
                    composer.changed(pagerState) or
                    composer.changed(pageId)
                var itemAction = composer.rememberedValue()
                if (shouldDefineItemAction || itemAction === Composer.Empty) {
                    itemAction = PagerItemAction(onItemAction, page, pagerState, pageId, 1)
                    composer.updateRememberedValue(itemAction)
                }
                val onClick = itemAction as () -> Unit
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(1324953392)
                val navigatorChanged = composer.changedInstance(navigator)
                var callback = composer.rememberedValue()
                if (navigatorChanged || callback === Composer.Empty) {
                    callback = HomeCallbacks(navigator, 1)
                    composer.updateRememberedValue(callback)
                }
                val onBadgeClick = callback as (String) -> Unit
                composer.endReplaceableGroup()
                TimedTile(
                    item = item,
                    selected = selected,
                    onClick = onClick,
                    onBadgeClick = onBadgeClick,
                    modifier = null,
                    composer = composer,
                    changed = 0,
                )
                composer.endReplaceableGroup()
            }

            else -> {
                // The group is closed before throwing so that start and end calls stay paired.
                composer.startReplaceableGroup(1324890622)
                composer.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
