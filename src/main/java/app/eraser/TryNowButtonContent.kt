/*
 * Holds two row-scoped composable lambdas for button content; each renders the common_try_now
 * string as a Text, so both draw identical content.
 */
package app.eraser

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

object TryNowButtonContent {
    val TRY_NOW_CONTENT: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_try_now))
    }

    val TRY_NOW_CONTENT_ALT: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_try_now))
    }
}
