/*
 * Renders one of four layouts chosen by kind, each built around the given text. Kinds 0 and 1 are
 * rows with 16dp padding, led by the small diamond image. Kind 2 fills its parent and centers
 * either the text or a placeholder avatar. Any other value shows the text alone in white.
 */
package app.account

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import palette.AccountPalette
import ixvelio.app.remove.R

@Composable
fun PremiumPlanContent(
    text: String,
    kind: Int,
) {
    // Negative and out-of-range kinds all fall to the else branch rather than failing.
    when (kind) {
        0 ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.im_pro_diamond_small),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                // The fixed purchased title takes all the width left after the image through
                // weight(1f), which pushes the caller's text and the arrow to the right edge.
                Text(
                    text = stringResource(R.string.premium_plan_purchased_title),
                    modifier = Modifier.padding(horizontal = 12.dp).fillMaxWidth().weight(1f),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // In this layout the text is a small trailing label in the secondary color, 8dp
                // before the arrow.
                Text(
                    text = text,
                    modifier = Modifier.padding(end = 8.dp),
                    color = AccountPalette.secondaryText,
                    style = MaterialTheme.typography.labelSmall,
                )
                // The arrow is always shown in this layout, unlike ArrowListItem, where it is
                // optional.
                Icon(
                    painter = painterResource(R.drawable.ic_baseline_keyboard_arrow_right_24),
                    contentDescription = null,
                    tint = AccountPalette.iconTint,
                )
            }
        1 ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.im_pro_diamond_small),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                // The text, followed by a run of spaces, is formatted into the
                // profile_premium_tier_by_source string together with a fixed source name. Without
                // weight, the label takes only the width it needs. The style adds a linear
                // gradient brush with three color stops. Its start sits 100px above the top-left
                // corner, and Compose resolves the infinite end coordinates to the width and
                // height of the drawing area, so the gradient runs diagonally to the bottom-right
                // corner.
                Text(
                    text =
                        stringResource(
                            R.string.profile_premium_tier_by_source,
                            "Appsumo",
                            text + "       ",
                        ),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style =
                        MaterialTheme.typography.bodyMedium.copy(
                            brush =
                                Brush.linearGradient(
                                    0.0f to Color(0xFF0DFFFF),
                                    0.41f to Color(0xFF0051EF),
                                    1.0f to Color(0xFFA400BF),
                                    start = Offset(0.0f, -100.0f),
                                    end = Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                                ),
                        ),
                )
            }
        // The box fills all the space the parent allows and centers its single child.
        2 ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // Show the text when present, otherwise the placeholder avatar.
                if (text.isNotEmpty()) {
                    Text(
                        text = text,
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )
                } else {
                    // The avatar is inset by 16dp on every side within the box.
                    Image(
                        painter = painterResource(R.drawable.avatar_placeholder),
                        contentDescription = null,
                        modifier = Modifier.padding(16.dp),
                    )
                }
            }
        else ->
            Row(
                modifier = Modifier.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This fallback uses hard-coded white text rather than a theme color and only 8dp
                // of padding without filling the width, so it sizes itself to its text.
                Text(
                    text = text,
                    color = Color.White,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
    }
}
