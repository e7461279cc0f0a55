/*
 * Coroutine step that writes a received boolean as the fourth argument of AccountUiState.copy,
 * using mask 1015. The same copy also carries the stored IS_PRICING_PLAN_V2 preference, read
 * through prefs.SharedPrefs with a default of false. create stores the Boolean in Z$0 on a new
 * instance, and invoke builds one and runs invokeSuspend directly.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.IxveLioApplication;

import kotlin.Unit;

public final class PricingFlagCollector extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Flag captured by create from the value argument and read once by invokeSuspend.
     */
    public boolean Z$0;
    public final AccountViewModel $viewModel;

    public PricingFlagCollector(AccountViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PricingFlagCollector pricingFlagCollector = new PricingFlagCollector(this.$viewModel, continuation);
        pricingFlagCollector.Z$0 = ((Boolean) value).booleanValue();
        return pricingFlagCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PricingFlagCollector pricingFlagCollector = (PricingFlagCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body runs directly and its return value is dropped. invoke always returns Unit.INSTANCE.
        pricingFlagCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        // Rethrows if result is a failed Result. invoke always passes Unit, so normally nothing is
        // thrown here.
        kotlin.ResultKt.throwOnFailure(result);
        boolean flag = this.Z$0;
        MutableStateFlow mutableStateFlow = this.$viewModel._uiState;
        // The preference is read again on each retry of the compareAndSet loop, so every attempt
        // carries the preference value current at that moment.
        do {
            value = mutableStateFlow.getValue();
            IxveLioApplication application = IxveLioApplication.instance;
        } while (!mutableStateFlow.compareAndSet(value, AccountUiState.copy((AccountUiState) value, null, null, null, flag, false, false, null, 0, 0, null, prefs.SharedPrefs.getBoolean(IxveLioApplication.instance, "IS_PRICING_PLAN_V2", false), 1015)));
        return Unit.INSTANCE;
    }
}
