/*
 * Draws the limited deal's card for a caller that passes its composer by hand. showDeal opens a
 * restart group and composes the card through composeWith. It then stores a ComposableDealLambda
 * that holds every argument, so the card can be redrawn on its own.
 */
package app.deal

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing.BillingPlan
import app.premium.ComposableDealLambda
import composebridge.composeWith
import ixvelio.app.remove.data.LimitedDealConfig
import ixvelio.app.remove.R
import w0.d
import widgets.formatCountdown

/** The limited deal's composables (R8 merged them into one class). */
object ClassResolver {
    /**
     * The limited deal's card: the gift on the deal's gift-box colour, its title, [plan]'s name and the
     * time left of the deal that started at [start] and runs [duration] ms; a tap calls [onClick]. It
     * recomposes through the tree's restart lambda (app.premium.ComposableDealLambda).
     */
    @JvmStatic
    fun showDeal(config: LimitedDealConfig, start: Long, duration: Long, plan: BillingPlan, onClick: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-240719391)
        composeWith(restart) {
            // parseColor throws on a malformed colour string, and runCatching turns that into
            // null. A missing colour also gives null, and in both cases the card keeps its default
            // container colour.
            val background = config.giftBoxBackgroundColor?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
            Card(
                modifier.clickable(onClick = onClick),
                colors = if (background != null) CardDefaults.cardColors(containerColor = background) else CardDefaults.cardColors(),
            ) {
                Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(R.drawable.ic_limited_deal_gift), null, Modifier.size(40.dp))
                    Column(Modifier.padding(start = 12.dp)) {
                        Text(stringResource(R.string.home_limited_deal_title), style = MaterialTheme.typography.titleMedium)
                        Text(plan.title, style = MaterialTheme.typography.bodyMedium)
                        // The time left is the deal's end minus now. For example, start 1,000,000,
                        // duration 3,600,000 and now 2,000,000 give 2,600,000 ms. It is read only
                        // when the card composes.
                        Text(
                            stringResource(R.string.home_limited_deal_ends, formatCountdown(start + duration - System.currentTimeMillis())),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        }
        // If endRestartGroup returns null, no lambda is stored. Otherwise the stored lambda
        // repeats this call with the same arguments.
        restart.endRestartGroup()?.d = ComposableDealLambda(config, start, duration, plan, onClick, modifier, changed)
    }
}
