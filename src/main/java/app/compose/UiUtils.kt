@file:JvmName("UiUtils")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.billing.BillingPlan
import app.premium.PlanFooterButtons
import app.premium.PremiumUiState
import ixvelio.app.remove.R

/**
 * The premium screen (PremiumPlanContent's body): a close button, the title, the plans the store sells
 * as cards in PREMIUM_PLANS' order (a tap selects one; the selected one is outlined), the buy button
 * for the selected plan, worded as the tree's premium sheet words it (ApplyPlanUi: one-time, trial or
 * subscription), and the terms and restore links (PlanFooterButtons). [onPurchase] gets the plan and
 * whether the user may take its trial (the screen's free-trial switch). [onPromotePlan] is not called
 * here: the tree doesn't show what promotes a plan.
 */
@Composable
fun PremiumScreenContent(
    state: PremiumUiState,
    onPurchase: (BillingPlan, Boolean) -> Unit,
    onClose: () -> Unit,
    onTerms: () -> Unit,
    onRestore: () -> Unit,
    onSelectPlan: (BillingPlan) -> Unit,
    @Suppress("UNUSED_PARAMETER") onPromotePlan: (BillingPlan) -> Unit,
    modifier: Modifier?,
) {
    val selected = state.selectedPlan
    Surface(modifier = (modifier ?: Modifier).fillMaxSize(), color = MaterialTheme.colorScheme.background) {
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onClose) { Text("✕") }
        }
        Text(
            text = stringResource(R.string.popup_premium_plan_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(16.dp))
        state.plans.forEach { plan ->
            PlanCard(plan, isSelected = plan.productId == selected?.productId, onClick = { onSelectPlan(plan) })
            Spacer(modifier = Modifier.height(8.dp))
        }
        if (selected != null) {
            Spacer(modifier = Modifier.height(8.dp))
            Button(onClick = { onPurchase(selected, state.watermarkEnabled) }, modifier = Modifier.fillMaxWidth()) {
                Text(
                    stringResource(
                        when {
                            selected.isOneTimePurchase -> R.string.premium_plan_purchase_button
                            selected.hasTrial() -> R.string.premium_plan_subscribe_button_with_trial
                            else -> R.string.premium_plan_subscribe_button
                        },
                    ),
                )
            }
            Text(
                text = stringResource(
                    if (selected.isOneTimePurchase) R.string.premium_plan_subtitle_one_time_purchase
                    else R.string.premium_plan_prompt_cancel_anytime,
                ),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 4.dp),
            )
        }
        TextButton(onClick = onTerms, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            PlanFooterButtons.TERMS_BUTTON(this, currentComposer, 0)
        }
        TextButton(onClick = onRestore, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            PlanFooterButtons.RESTORE_BUTTON(this, currentComposer, 0)
        }
    }
    }
}

/** One plan: its store name and price. */
@Composable
private fun PlanCard(plan: BillingPlan, isSelected: Boolean, onClick: () -> Unit) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(BorderStroke(if (isSelected) 2.dp else 1.dp, if (isSelected) MaterialTheme.colorScheme.primary else Color.LightGray), shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(plan.title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        Text(plan.price(), style = MaterialTheme.typography.titleMedium)
    }
}
