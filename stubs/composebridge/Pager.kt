// Shared by the Compose stand-ins: HorizontalPager in the parameter order of its R8-renamed lowered
// caller, the page spacing as a plain float of dp (Java can't call the mangled HorizontalPager-oI3XNZo).
@file:JvmName("Pager")

package composebridge

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/**
 * Unlike HorizontalPager, every parameter is required here, where the library gives all but state
 * and pageContent defaults, and page spacing comes as a plain Float read as dp.
 */
@Composable
fun horizontalPager(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    beyondViewportPageCount: Int,
    pageSpacing: Float,
    pageSize: PageSize,
    pageNestedScrollConnection: NestedScrollConnection,
    key: ((Int) -> Any)?,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        beyondViewportPageCount = beyondViewportPageCount,
        pageSpacing = pageSpacing.dp,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
        pageNestedScrollConnection = pageNestedScrollConnection,
        snapPosition = snapPosition,
        pageContent = pageContent,
    )
}
