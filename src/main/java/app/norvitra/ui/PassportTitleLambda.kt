/*
 * Draws a title label picked by publicKeyModulus. Mode 0 gives the bold recommend string, black
 * when text is true and white otherwise. Any other value gives the white app name, followed by a
 * diamond icon only when text is true.
 */
package app.norvitra.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

class PassportTitleLambda(
    val text: Boolean,
    val publicKeyModulus: Int
) {
    @Composable
    operator fun invoke() {
        when (publicKeyModulus) {
            0 -> {
                // The small 6dp by 1dp padding keeps this label tight, like a badge, while its
                // colour flips with text.
                Text(
                    text = stringResource(id = R.string.recommend),
                    modifier = Modifier.padding(
                        horizontal = 6.dp,
                        vertical = 1.dp
                    ),
                    color = if (text) Color.Black else Color.White,
                    fontWeight = FontWeight.Bold
                )
            }

            else -> {
                // The row centres the icon vertically against the app-name text.
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.app_name),
                        color = Color.White,
                    )
                    // When text is false, nothing is added in place of the icon, so the row
                    // shrinks to the name alone.
                    if (text)
                        Icon(
                            painter = painterResource(R.drawable.ic_pro_title_diamond),
                            modifier = Modifier.padding(start = 8.dp),
                            contentDescription = null,
                            tint = Color.Unspecified,
                        )
                }
            }
        }
    }
}
