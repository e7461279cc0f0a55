package banner

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home3.BottomMenuComposables
import app.home3.HomeUiState
import app.premium.DealType
import ixvelio.app.remove.R

/**
 * The head of home's list: the app's name and, for users who are not pro, the Pro button (the premium
 * screen, with the limited deal while one is available). It reports where its bottom edge is on the
 * screen (px) as it moves (above the screen, -1, once the list has dropped it), which shows home's sticky top
 * bar once it has scrolled away.
 */
@Composable
fun HomeFeaturesPager(state: HomeUiState, onPositionChanged: (Float) -> Unit, modifier: Modifier) {
    val navigator = BottomMenuComposables.iconLambda.current
    // The list drops the head once it has scrolled out of sight: its bottom edge is then above the screen.
    DisposableEffect(Unit) { onDispose { onPositionChanged(-1f) } }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { onPositionChanged(it.positionInWindow().y + it.size.height) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineSmall,
            modifier = Modifier.weight(1f),
        )
        if (!state.isPro) {
            Button(onClick = {
                navigator.openProUpgrade(if (state.limitedDealAvailable) DealType.LIMITED_DEAL else DealType.NORMAL)
            }) {
                Text(stringResource(R.string.home_pro))
            }
        }
    }
}
