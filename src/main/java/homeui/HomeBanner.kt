/*
 * Draws home's limited-deal card, reading the deal from the ui state on each composition. The card
 * has two actions. A tap sends the navigator from BottomMenuComposables.iconLambda to the premium
 * screen and scrolls the list back to the top. The close button asks the view model to clear the
 * deal.
 */
package homeui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home3.BottomMenuComposables
import app.home3.HomeUiState
import app.home3.HomeViewModel
import app.premium.DealType
import ixvelio.app.remove.R
import kotlinx.coroutines.launch

/**
 * Home's inline limited deal (HomeUiState.limitedDeal) as a card under the list: its price per period;
 * a tap opens the premium screen on the deal and brings the list back to its top, the close button drops
 * the deal.
 */
@Composable
fun HomeDealBanner(model: HomeViewModel, listState: LazyListState, uiState: State<Any?>) {
    // The cast expects the state to hold a HomeUiState. A null limitedDeal returns before the
    // navigator or the scope is read, so nothing is drawn.
    val deal = (uiState.value as HomeUiState).limitedDeal ?: return
    val navigator = BottomMenuComposables.iconLambda.current
    // scrollToItem suspends, so the click needs a scope tied to this composition. Work launched in
    // it is cancelled if the banner leaves composition.
    val scope = rememberCoroutineScope()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                navigator.openProUpgrade(DealType.LIMITED_DEAL)
                scope.launch { listState.scrollToItem(0) }
            },
    ) {
        Row(Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the texts all the width the close button leaves over.
            Column(Modifier.weight(1f).padding(vertical = 12.dp)) {
                Text(stringResource(R.string.home_limited_deal_title), style = MaterialTheme.typography.titleMedium)
                // With a period, the price and the period are formatted into
                // home_limited_deal_price. Without a period, only the bare price text shows.
                Text(
                    text = if (deal.periodText != null) stringResource(R.string.home_limited_deal_price, deal.priceText, deal.periodText) else deal.priceText,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Close calls only the view model. The card goes away here only once limitedDeal reads
            // null on a later composition.
            TextButton(onClick = { model.clearLimitedDeal() }) { Text(stringResource(R.string.common_close)) }
        }
    }
}
