package app.premium;

import app.compose.UiUtils;
import app.helpers.AppHelpers;
import app.popup.LimitedDealUi;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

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
        androidx.compose.runtime.Composer composer;
        // The cast of target depends on variant. Variants 0 and 1 need an i1.o_2 and any other
        // value needs an EnhanceListViewModel (the enhance task list's); a mismatch throws ClassCastException.
        switch (this.variant) {
            case 0:
                composer = (androidx.compose.runtime.Composer) obj;
                // OR-ing with 1 always sets the lowest bit of changed, so 4 becomes 5 and 5 stays
                // 5.
                int I = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.LoadingPlaceholder((androidx.compose.ui.Modifier) this.target, composer, I);
                return obj3;
            case 1:
                composer = (androidx.compose.runtime.Composer) obj;
                /* Cut: waits on UiUtils.PremiumFooter, which no file holds.
                int I2 = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.PremiumFooter((androidx.compose.ui.Modifier) this.target, composer, I2);
                return obj3;
                */
                throw new IllegalStateException("waits on UiUtils.PremiumFooter");

            default:
                composer = (androidx.compose.runtime.Composer) obj;
                int I3 = LimitedDealUi.spreadBits(this.changed | 1);
                AppHelpers.enhanceTaskList((videoenhance.EnhanceListViewModel) this.target, composer, I3);
                return obj3;

        }
    }
}
