package app.premium;

import app.compose.UiUtils;
import app.popup.LimitedDealUi;
import ln.Function0;
import ln.Function2;
import ixvelio.app.remove.data.LimitedDealConfig;
import ym.Unit;

/**
 * One class serves two shapes. The constructor chosen fixes variant, and the types held in primary
 * and secondary change with it.
 */
public final class ComposableDualLambda implements Function2 {

    public final int variant;

    public final Object primary;

    public final String text;

    public final long primaryValue;

    public final long secondaryValue;

    public final i1.o_2 modifier;

    public final Object secondary;

    public final int changed;

    public final int defaults;

    /**
     * Variant 0 holds two painters, in primary and secondary, for UiUtils.FeatureCard.
     */
    public ComposableDualLambda(u1.b_2 painter, String str, long j, long j2, i1.o_2 modifier, u1.b_2 painter2, int i, int i2) {
        this.variant = 0;
        this.primary = painter;
        this.text = str;
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.modifier = modifier;
        this.secondary = painter2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Variant 1 holds the LimitedDealConfig in primary and the action in secondary for
     * LimitedDealUi.DealBanner.
     */
    public ComposableDualLambda(String str, long j, long j2, LimitedDealConfig limitedDealConfig, Function0 action, i1.o_2 modifier, int i, int i2) {
        this.variant = 1;
        this.text = str;
        this.primaryValue = j;
        this.secondaryValue = j2;
        this.primary = limitedDealConfig;
        this.secondary = action;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        // The casts below hold only because each constructor fixes variant. Any value other than 0
        // takes the banner branch.
        switch (this.variant) {
            case 0:
                UiUtils.FeatureCard((u1.b_2) this.primary, this.text, this.primaryValue, this.secondaryValue, this.modifier, (u1.b_2) this.secondary, (w0.o_2) obj, LimitedDealUi.spreadBits(this.changed | 1), this.defaults);
                return obj3;
            default:
                LimitedDealUi.DealBanner(this.text, this.primaryValue, this.secondaryValue, (LimitedDealConfig) this.primary, (Function0) this.secondary, this.modifier, (w0.o_2) obj, LimitedDealUi.spreadBits(this.changed | 1), this.defaults);
                return obj3;
        }
    }
}
