/*
 * Draws one full-width list row with a leading drawable, a bold label that fills the remaining
 * width and an optional trailing arrow.
 */
package app.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import palette.AccountPalette
import ixvelio.app.remove.R

@Composable
fun ArrowListItem(
    textResId: Int,
    text: String,
    showArrow: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // textResId is used as a drawable id for the leading icon, not as a string, and
        // Color.Unspecified keeps the drawable's own colors.
        Icon(
            painter = painterResource(textResId),
            contentDescription = null,
            tint = Color.Unspecified,
        )
        // weight(1f) gives the label all the width the icons leave, so the arrow stays pinned to
        // the right edge.
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth().weight(1f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium,
        )
        // When showArrow is false nothing is drawn here, and the label runs to the row's end.
        if (showArrow) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_keyboard_arrow_right_24),
                contentDescription = null,
                tint = AccountPalette.iconTint,
            )
        }
    }
}
