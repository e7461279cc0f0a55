/*
 * Captures the arguments of one ClassResolver.showDeal call (a LimitedDealConfig, two long values,
 * a BillingPlan, an action and a Modifier) and replays them each time it is invoked with a
 * Composer, always returning Unit.
 */
package app.premium;

import app.billing.BillingPlan;
import app.deal.ClassResolver;
import app.popup.LimitedDealUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.data.LimitedDealConfig;
import kotlin.Unit;

public final class ComposableDealLambda implements Function2 {
    public final LimitedDealConfig config;
    public final long primaryValue;

    public final long secondaryValue;

    public final BillingPlan billingPlan;

    public final Function0 action;

    public final androidx.compose.ui.Modifier modifier;

    public final int changed;

    public ComposableDealLambda(LimitedDealConfig limitedDealConfig, long j, long j2, BillingPlan billingPlan, Function0 action, androidx.compose.ui.Modifier modifier, int i) {
        this.config = limitedDealConfig;
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.billingPlan = billingPlan;
        this.action = action;
        this.modifier = modifier;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        // The Composer arrives as the first argument and the second is unused; the stored changed
        // mask is passed on with bit 0 set, through LimitedDealUi.spreadBits.
        ClassResolver.showDeal(this.config, this.primaryValue, this.secondaryValue, this.billingPlan, this.action, this.modifier, (androidx.compose.runtime.Composer) obj, LimitedDealUi.spreadBits(this.changed | 1));
        return obj3;
    }
}
