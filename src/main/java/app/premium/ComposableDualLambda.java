/*
 * Holds the arguments for one of two composable calls and replays them when invoked with a
 * Composer. Each constructor fixes variant: the Painter constructor sets 0 and leads to
 * app.compose.PremiumCards.FeatureCard, the other sets 1. The untyped fields primary and secondary
 * hold different types per variant, so invoke casts them back according to variant.
 */
package app.premium;

import app.compose.UiUtils;
import app.popup.LimitedDealUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.data.LimitedDealConfig;
import kotlin.Unit;

public final class ComposableDualLambda implements Function2 {

    /**
     * Set only by the constructors and never passed in, which is what keeps the casts in invoke in
     * line with the stored types.
     */
    public final int variant;

    /**
     * Holds a Painter in variant 0 and a LimitedDealConfig in variant 1.
     */
    public final Object primary;

    public final String text;

    public final long primaryValue;

    public final long secondaryValue;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * Holds a Painter in variant 0 and a Function0 action in variant 1.
     */
    public final Object secondary;

    public final int changed;

    /**
     * Passed through unchanged as the last argument, unlike changed, which gets bit 0 set first.
     */
    public final int defaults;

    public ComposableDualLambda(androidx.compose.ui.graphics.painter.Painter painter, String str, long j, long j2, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.painter.Painter painter2, int i, int i2) {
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

    public ComposableDualLambda(String str, long j, long j2, LimitedDealConfig limitedDealConfig, Function0 action, androidx.compose.ui.Modifier modifier, int i, int i2) {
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
        switch (this.variant) {
            case 0:
                // Casting primary and secondary to Painter holds only because variant 0 comes from
                // the Painter constructor.
                app.compose.PremiumCards.FeatureCard((androidx.compose.ui.graphics.painter.Painter) this.primary, this.text, this.primaryValue, this.secondaryValue, this.modifier, (androidx.compose.ui.graphics.painter.Painter) this.secondary, (androidx.compose.runtime.Composer) obj, LimitedDealUi.spreadBits(this.changed | 1), this.defaults);
                return obj3;
            default:
                /* Cut: waits on LimitedDealUi.DealBanner, which no file holds.
                LimitedDealUi.DealBanner(this.text, this.primaryValue, this.secondaryValue, (LimitedDealConfig) this.primary, (Function0) this.secondary, this.modifier, (androidx.compose.runtime.Composer) obj, LimitedDealUi.spreadBits(this.changed | 1), this.defaults);
                return obj3;
                */
                throw new IllegalStateException("waits on LimitedDealUi.DealBanner");
        }
    }
}
