/*
 * Draws one of three kinds of content, picked by `kind`. The two untyped constructor values and
 * the two call arguments are cast differently in each branch. Kind 0 hands a remembered navigation
 * action and an `AuthViewModel` to `m_2.h`. Kind 1 draws one page of paged items and flags whether
 * it is the pager's current page. Any other kind draws a premium carousel card chosen by page
 * index.
 */
package app.auth

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import items.PagedItem
import premium.PageClickAction
import screens.PremiumCard
import app.navigation.NavControllerAction
import ixvelio.app.remove.R

internal class PagerContent(private val kind: Int, private val iterator: Any?, private val pagerState: Any?) {
    /**
     * [scope] is the navigation content scope for kind 0 and the pager scope otherwise;
     * [argument] is the back stack entry for kind 0 and the page index otherwise.
     */
    @Composable
    operator fun invoke(
        scope: Any,
        argument: Any,
    ) {
        when (kind) {
            0 -> {
                // For kind 0, `iterator` holds the nav controller and `pagerState` holds the view
                // model.
                val navController = iterator as NavHostController
                val action = remember(navController) { NavControllerAction(navController, 1) }
                kotlin.jvm.internal.m_2.h(action, pagerState as AuthViewModel, null)
            }
            1 -> {
                // Kind 1 reads the paged item at the page index; when that item is null, nothing
                // is drawn for the page.
                val page = argument as Int
                (iterator as LazyPagingItems<PagedItem>)[page]?.let { bitmap ->
                    com.bumptech.glide.f_2.c(bitmap, (pagerState as PagerState).currentPage == page, Modifier.fillMaxSize())
                }
            }
            else -> {
                val page = argument as Int
                // Pages cycle through five carousel resources, so page 7 gives 7 % 5 = 2 and shows
                // the enhance clip. A negative index such as -3 gives -3, which lands in the else
                // branch and shows the last clip.
                val resource = when (page % 5) {
                    0 -> R.raw.premium_carousel_super_eraser
                    1 -> R.raw.premium_carousel_remove_bg
                    2 -> R.raw.premium_carousel_enhance
                    3 -> R.raw.premium_carousel_fairyai
                    4 -> R.raw.premium_carousel_more
                    else -> R.raw.premium_carousel_more
                }
                val state = iterator as PagerState
                val selected = state.currentPage == page
                val holder = pagerState as kq.e_2
                // Keyed on the holder, the page and the pager state, so the click action is
                // rebuilt only when one of them changes.
                val onClick = remember(holder, page, state) { PageClickAction(page, state, holder) }

                PremiumCard(resource, selected, onClick)
            }
        }
    }

}
