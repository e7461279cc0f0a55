/*
 * Wraps two Function0 actions, a Modifier and a changed mask so they can be replayed later as a
 * Function2 that receives a Composer, with the int variant choosing the target. The non-zero
 * variants call UiUtils.PolicyLinksRow with the stored values in constructor order and return
 * Unit.
 */
package app.premium;

import app.compose.UiUtils;
import app.popup.LimitedDealUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableActionLambda implements Function2 {

    public final int variant;

    public final Function0 first;

    public final Function0 second;

    public final androidx.compose.ui.Modifier modifier;

    public final int changed;

    /**
     * The last constructor argument becomes variant and the fourth becomes changed, so swapping
     * them would send the call down the wrong branch.
     */
    public ComposableActionLambda(Function0 action, Function0 action2, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.first = action;
        this.second = action2;
        this.modifier = modifier;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                /* Cut: waits on UiUtils.DismissableDialog, which no file holds.
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int I = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.DismissableDialog(this.first, this.second, this.modifier, composer, I);
                return obj3;
                */
                throw new IllegalStateException("waits on UiUtils.DismissableDialog");

            default:
                final androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Bit 0 is set in the saved mask before it goes through LimitedDealUi.spreadBits;
                // the second invoke argument is ignored.
                int I2 = LimitedDealUi.spreadBits(this.changed | 1);
                UiUtils.PolicyLinksRow(this.first, this.second, this.modifier, composer2, I2);
                return obj3;
        }
    }
}
