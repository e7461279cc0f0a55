package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import kotlinx.coroutines.delay

/**
 * Home's sticky top bar: the app's name; for users who are not pro, the Pro button ([onDealClick]) — while a
 * limited deal runs, its countdown (start + duration) on the deal's colour, which clears the deal
 * ([onClearDeal]) when it reaches zero; and the settings button ([onOpenSetting]). [headerPosition] is the list
 * head's position (dp), which the bar sits over.
 */
@Composable
fun HomeTopBar(
    isPro: Boolean,
    hasLimitedDeal: Boolean,
    onClearDeal: () -> Any?,
    dealStart: Long,
    dealDuration: Long,
    onDealClick: () -> Any?,
    onOpenSetting: () -> Any?,
    headerPosition: () -> Any?,
    dealColor: Long,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.titleLarge, modifier = Modifier.weight(1f))
        if (!isPro) {
            if (hasLimitedDeal) {
                var remaining by remember(dealStart, dealDuration) { mutableLongStateOf(dealStart + dealDuration - System.currentTimeMillis()) }
                LaunchedEffect(dealStart, dealDuration) {
                    while (remaining > 0) {
                        delay(1000L)
                        remaining = dealStart + dealDuration - System.currentTimeMillis()
                    }
                    onClearDeal()
                }
                Text(
                    text = stringResource(R.string.home_limited_deal_ends, formatCountdown(remaining)),
                    color = Color.White,
                    modifier = Modifier
                        .background(Color(dealColor.toULong()), RoundedCornerShape(16.dp))
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                )
                TextButton(onClick = { onDealClick() }) { Text(stringResource(R.string.home_pro)) }
            } else {
                Button(onClick = { onDealClick() }) { Text(stringResource(R.string.home_pro)) }
            }
        }
        TextButton(onClick = { onOpenSetting() }) { Text(stringResource(R.string.home_settings)) }
    }
}

/** ms as H:MM:SS (0:00:00 once over). */
fun formatCountdown(ms: Long): String {
    val seconds = (ms.coerceAtLeast(0L) / 1000L)
    return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}
