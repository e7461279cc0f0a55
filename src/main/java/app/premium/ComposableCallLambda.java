package app.premium;

import app.compose.UiUtils;
import app.helpers.AppHelpers;
import app.popup.LimitedDealUi;
import app.ui.callbacks.EnhanceVideoViewModel;
import ln.Function2;
import ym.Unit;

public final class ComposableCallLambda implements Function2 {
    public final Object target;
    public final int changed;
    public final int variant;

    /**
     * The arguments are (target, changed, variant), even though variant is assigned first.
     */
    public ComposableCallLambda(Object obj, int i, int i2) {
        this.variant = i2;
        this.target = obj;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        w0.o_2 composer;
        // The cast of target depends on variant. Variants 0 and 1 need an i1.o_2 and any other
        // value needs an EnhanceVideoViewModel; a mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                composer = (w0.o_2) obj;
                // OR-ing with 1 always sets the lowest bit of changed, so 4 becomes 5 and 5 stays
                // 5.
                int I = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.LoadingPlaceholder((i1.o_2) this.target, composer, I);
                return obj3;
            case 1:
                composer = (w0.o_2) obj;
                int I2 = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.PremiumFooter((i1.o_2) this.target, composer, I2);
                return obj3;
            default:
                composer = (w0.o_2) obj;
                int I3 = LimitedDealUi.spreadBits(this.changed | 1);
                AppHelpers.VideoEnhancerScreen((EnhanceVideoViewModel) this.target, composer, I3);
                return obj3;
        }
    }
}
