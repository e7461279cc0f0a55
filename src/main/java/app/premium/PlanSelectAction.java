/*
 * Defers passing a BillingPlan to a Function1 callback until invoked, then returns Unit. Both
 * branches of the variant switch make the same call, so the variant value does not change what
 * happens.
 */
package app.premium;

import app.billing.BillingPlan;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class PlanSelectAction implements Function0 {

    public final int variant;

    public final Function1 callback;

    public final BillingPlan billingPlan;

    /**
     * The third argument is stored as variant and the callback comes first.
     */
    public PlanSelectAction(Function1 dialogCallback, BillingPlan billingPlan, int i) {
        this.variant = i;
        this.callback = dialogCallback;
        this.billingPlan = billingPlan;
    }

    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.billingPlan);
                return obj;
            default:
                this.callback.invoke(this.billingPlan);
                return obj;
        }
    }
}
