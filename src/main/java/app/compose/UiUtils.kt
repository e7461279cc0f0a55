@file:JvmName("UiUtils")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.Painter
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
import app.premium.ComposableSingletons
import app.premium.ComposableActionLambda
import app.premium.ComposableCallLambda
import app.premium.PremiumPlanCardContent
import androidx.compose.runtime.key
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import composebridge.composeWith
import w0.d
import app.premium.PremiumUiState
import ixvelio.app.remove.R
import androidx.compose.material3.Card
import app.premium.ComposableFlagLambda
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The premium screen (PremiumPlanContent's body): a close button, the title, the plans the store sells
 * as cards in PREMIUM_PLANS' order (a tap selects one; the selected one is outlined), the buy button
 * for the selected plan, worded as the tree's premium sheet words it (ApplyPlanUi: one-time, trial or
 * subscription), and the terms and restore links (PlanFooterButtons), with the tree's close icon and Pro
 * features (ComposableSingletons). [onPurchase] gets the plan and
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
            IconButton(onClick = onClose) { ComposableSingletons.CLOSE_ICON.invoke(currentComposer, 0) }
        }
        Text(
            text = stringResource(R.string.popup_premium_plan_title),
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(12.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(PRO_FEATURES) { index -> ComposableSingletons.FEATURE_ITEMS.invoke(this, index, currentComposer, 0) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        state.plans.forEach { plan ->
            key(plan.productId) {
                @Suppress("UNCHECKED_CAST")
                BillingPlanCard(true, plan.productId == selected?.productId, plan, { onSelectPlan(plan) }, onSelectPlan as (Any?) -> Any?, Modifier, currentComposer, 0)
            }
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
        // key: a composable call, so the plugin gives the branch its own group (LoadingPlaceholder takes the composer).
        if (state.productDetails == null) key(state.productDetails) { LoadingPlaceholder(Modifier.fillMaxWidth().height(96.dp), currentComposer, 0) }
        PolicyLinksRow(onTerms, onRestore, Modifier.align(Alignment.CenterHorizontally), currentComposer, 0)
    }
    }
}

/**
 * The terms and restore links under the plans (PlanFooterButtons' labels), for the premium screen; it
 * recomposes through the tree's restart lambda (app.premium.ComposableActionLambda, variant 1).
 */
fun PolicyLinksRow(onTerms: () -> Unit, onRestore: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1093845217)
    composeWith(restart) {
        Row(modifier = modifier ?: Modifier, horizontalArrangement = Arrangement.Center) {
            TextButton(onClick = onTerms) { ComposableSingletons.FOOTER_PRIMARY.invoke(this, currentComposer, 0) }
            TextButton(onClick = onRestore) { ComposableSingletons.FOOTER_SECONDARY.invoke(this, currentComposer, 0) }
        }
    }
    restart.endRestartGroup()?.d = ComposableActionLambda(onTerms, onRestore, modifier, changed, 1)
}

/**
 * What the premium screen shows while the store's plans are still loading (no product details yet): a
 * progress circle; it recomposes through the tree's restart lambda (app.premium.ComposableCallLambda,
 * variant 0).
 */
fun LoadingPlaceholder(modifier: Modifier?, composer: Composer, changed: Int) {
    val restart = composer.startRestartGroup(-1093845218)
    composeWith(restart) {
        Box(modifier = modifier ?: Modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
    restart.endRestartGroup()?.d = ComposableCallLambda(modifier, changed, 0)
}

/** The Pro features ProFeatureItems draws (it cycles through five cards). */
private const val PRO_FEATURES = 5

/**
 * One Pro feature (ProFeatureItems, through PremiumCards.FeatureCard): its icon and name on a card
 * shaded from [start] to [end] (packed colours), with [badge] after the name when given.
 */
@Composable
fun FeatureCardContent(icon: Painter, title: String, start: Long, end: Long, modifier: Modifier, badge: Painter?) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .background(Brush.horizontalGradient(listOf(Color(start.toULong()), Color(end.toULong()))))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(icon, contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(8.dp))
        Text(title, style = MaterialTheme.typography.titleSmall)
        if (badge != null) {
            Spacer(modifier = Modifier.width(4.dp))
            Image(badge, contentDescription = null, modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * One plan, outlined when selected: the tree's plan card body (app.premium.PremiumPlanCardContent: the
 * title with its save badge, the prices, the description and the radio button); a tap runs [onClick]
 * (the premium screen selects the plan). It recomposes through the tree's restart lambda
 * (app.auth.ComposeDispatcher, kind 1).
 */
fun BillingPlanCard(
    isFreeTrial: Boolean,
    isChecked: Boolean,
    plan: BillingPlan,
    onClick: () -> Any?,
    onSelectPlan: (Any?) -> Any?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
) {
    val restart = composer.startRestartGroup(-1093845216)
    composeWith(restart) {
        val shape = RoundedCornerShape(12.dp)
        Box(
            modifier = modifier
                .fillMaxWidth()
                .border(BorderStroke(if (isChecked) 2.dp else 1.dp, if (isChecked) MaterialTheme.colorScheme.primary else Color.LightGray), shape)
                .clickable { onClick() },
        ) {
            @Suppress("UNCHECKED_CAST")
            e1.e_2.c(-1093845219, PremiumPlanCardContent(isFreeTrial, isChecked, onSelectPlan as (BillingPlan) -> Unit, plan), currentComposer).invoke(currentComposer, 0)
        }
    }
    restart.endRestartGroup()?.d = app.auth.ComposeDispatcher(isFreeTrial, isChecked, plan, onClick, onSelectPlan, modifier, changed)
}

/**
 * One page of the premium carousel (app.auth.PagerContent's premium page, screens.PremiumCard there): a card
 * playing the page's Lottie animation ([animation], a raw resource), the page the pager shows ([selected])
 * playing; a tap runs [onClick] (PageClickAction: scroll the pager to the page). [loop] (true when left out)
 * repeats the animation. It recomposes through the tree's restart lambda (app.premium.ComposableFlagLambda).
 */
fun LottieAnimationCard(
    animation: Int,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier?,
    loop: Boolean,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val restart = composer.startRestartGroup(-1093845214)
    // Bits 3 and 4 of defaults: the modifier and loop were left out.
    val cardModifier = if (defaults and 8 != 0) Modifier else modifier ?: Modifier
    val repeat = if (defaults and 16 != 0) true else loop
    composeWith(restart) {
        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
        val progress = animateLottieCompositionAsState(
            composition.value,
            if (repeat) LottieConstants.IterateForever else 1,
            isPlaying = selected,
        )
        Card(modifier = cardModifier.clickable(onClick = onClick), shape = RoundedCornerShape(16.dp)) {
            LottieAnimation(composition.value, { progress.value }, Modifier.fillMaxSize())
        }
    }
    restart.endRestartGroup()?.d = ComposableFlagLambda(animation, selected, onClick, modifier, loop, changed, defaults)
}
