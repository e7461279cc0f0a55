/*
 * Stores the arguments of one UiUtils.LottieAnimationCard call (an int, two booleans, an action
 * and a Modifier) and makes that call each time it is invoked with a Composer, returning Unit.
 */
package app.premium;

import app.compose.UiUtils;
import app.popup.LimitedDealUi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableFlagLambda implements Function2 {
    public final int index;

    public final boolean firstFlag;

    public final Function0 action;

    public final androidx.compose.ui.Modifier modifier;
    public final boolean secondFlag;

    public final int changed;

    public final int defaults;

    public ComposableFlagLambda(int i, boolean z, Function0 action, androidx.compose.ui.Modifier modifier, boolean z2, int i2, int i3) {
        this.index = i;
        this.firstFlag = z;
        this.action = action;
        this.modifier = modifier;
        this.secondFlag = z2;
        this.changed = i2;
        this.defaults = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        // Only changed is adjusted, with bit 0 set and passed through LimitedDealUi.spreadBits;
        // defaults goes through exactly as stored.
        UiUtils.LottieAnimationCard(this.index, this.firstFlag, this.action, this.modifier, this.secondFlag, (androidx.compose.runtime.Composer) obj, LimitedDealUi.spreadBits(this.changed | 1), this.defaults);
        return obj3;
    }
}
