// Stand-in for foundation's R8-renamed LazyColumn as R8 left it (lazylayout.ScrollList.column): modifier, state,
// contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled and
// the LazyListScope content, then the lowered changed flags and the defaults mask (bit i: parameter i defaulted).
package lazylayout

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composebridge.composeWith

object ScrollList {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun column(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        fun default(bit: Int) = defaults and (1 shl bit) != 0
        // The changed flags are not read here, unlike the compiled LazyColumn, which uses them to
        // skip recomposing when its arguments are unchanged; a null argument is also taken as its
        // default.
        LazyColumn(
            modifier = if (default(0) || modifier == null) Modifier else modifier,
            state = if (default(1) || state == null) rememberLazyListState() else state,
            contentPadding = if (default(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            reverseLayout = if (default(3)) false else reverseLayout,
            verticalArrangement = if (default(4) || verticalArrangement == null) {
                if (reverseLayout && !default(3)) Arrangement.Bottom else Arrangement.Top
            } else verticalArrangement,
            horizontalAlignment = if (default(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
            flingBehavior = if (default(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
            userScrollEnabled = if (default(7)) true else userScrollEnabled,
            content = content as LazyListScope.() -> Unit,
        )
    }
}
