package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home3.TopBarActions
import ixvelio.app.remove.R

/**
 * Home's sticky top bar: the app's name and the given actions (app.home3.TopBarActions): for users who are not
 * pro, the Pro button ([onDealClick]) — while a limited deal runs, its countdown (start + duration) on the
 * deal's colour, which clears the deal ([onClearDeal]) when it reaches zero; and the menu button
 * ([onOpenSetting]). [headerPosition] is the list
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
        // The Pro button (with the deal's countdown while one runs) and the menu (settings) button.
        TopBarActions(isPro, hasLimitedDeal, { onDealClick() }, dealStart, dealDuration, dealColor, { onClearDeal() }, { onOpenSetting() })(this)
    }
}

/** ms as H:MM:SS (0:00:00 once over). */
fun formatCountdown(ms: Long): String {
    val seconds = (ms.coerceAtLeast(0L) / 1000L)
    return "%d:%02d:%02d".format(seconds / 3600, seconds / 60 % 60, seconds % 60)
}
