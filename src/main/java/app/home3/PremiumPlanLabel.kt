/*
 * Draws a fixed 79 by 32 dp label with a gift icon beside bold white pro text and, below that
 * text, an optional countdown. The two Long constructor values go straight to CountdownTimer as
 * its first two arguments. onClick is handed only to that timer, so the label itself has no click
 * handling.
 */
package app.home3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.CountdownTimer
import ixvelio.app.remove.R

class PremiumPlanLabel(private val startColor: Long, private val endColor: Long, private val onClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit {
        Row(
            Modifier.width(79.dp).height(32.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val parentModifier: Modifier = Modifier.size(20.dp)
            val drawable: Painter = painterResource(R.drawable.ic_limited_deal_gift)
            Image(drawable, null, parentModifier)
            // The 4 dp start padding separates the text column from the 20 dp icon, and the column
            // centers its children horizontally.
            Column(Modifier.padding(start = 4.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                val string: String = stringResource(R.string.premium_plan_label_pro)
                // Turning off font padding removes the extra space Android adds above and below
                // the text, which keeps the two lines tight within the 32 dp height.
                val style: TextStyle = MaterialTheme.typography.labelLarge.copy(platformStyle = PlatformTextStyle(includeFontPadding = false))
                Text(string, color = Color.White, fontWeight = FontWeight.Bold, style = style)
                // The countdown is shown only when both values are set.
                if (startColor > 0L && endColor > 0L)
                     CountdownTimer(startColor, endColor, Modifier, MaterialTheme.typography.labelSmall.copy(fontSize = 8.sp, platformStyle = PlatformTextStyle(includeFontPadding = false)), Color.White, onClick)
            }
        }
        return Unit
    }
}
