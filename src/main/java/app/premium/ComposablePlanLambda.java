/*
 * Captures a PremiumUiState, its six callbacks and a Modifier, and replays
 * UiUtils.PremiumScreenContent with them whenever it is invoked with a Composer. The callbacks are
 * forwarded in the same order as the constructor takes them.
 */
package app.premium;

import app.compose.UiUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposablePlanLambda implements Function2 {
    public final PremiumUiState uiState;
    public final Function2 onPlanClick;
    public final Function0 onClose;

    public final Function0 onTerms;

    public final Function0 onRestore;

    public final Function1 onSelectPlan;

    public final Function1 onPromotePlan;

    public final androidx.compose.ui.Modifier modifier;

    public final int changed;

    public ComposablePlanLambda(PremiumUiState premiumUiState, Function2 function2, Function0 action, Function0 action2, Function0 action3, Function1 callback, Function1 callback2, androidx.compose.ui.Modifier modifier, int i) {
        this.uiState = premiumUiState;
        this.onPlanClick = function2;
        this.onClose = action;
        this.onTerms = action2;
        this.onRestore = action3;
        this.onSelectPlan = callback;
        this.onPromotePlan = callback2;
        this.modifier = modifier;
        this.changed = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = Unit.INSTANCE;
        // Unlike the other lambdas in this package, the mask goes through the Compose runtime's
        // RecomposeScopeImplKt.updateChangedFlags after bit 0 is set; the second invoke argument
        // is unused.
        UiUtils.PremiumScreenContent(this.uiState, this.onPlanClick, this.onClose, this.onTerms, this.onRestore, this.onSelectPlan, this.onPromotePlan, this.modifier, (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return obj3;
    }
}
