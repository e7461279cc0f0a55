/*
 * Coroutine step that writes a boolean into AccountViewModel's ui state as the fifth argument of
 * AccountUiState.copy, with mask 2031. create stores the incoming Boolean in Z$0 on a new
 * instance. invoke unboxes the value, calls create and runs invokeSuspend at once without
 * suspending.
 */
package app.account;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

public final class PremiumFlagUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccountViewModel $viewModel;
    /**
     * Holds the flag captured by create. invokeSuspend reads it once, before the loop.
     */
    public boolean Z$0;

    public PremiumFlagUpdater(AccountViewModel accountViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$viewModel = accountViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        PremiumFlagUpdater premiumFlagUpdater = new PremiumFlagUpdater(this.$viewModel, continuation);
        premiumFlagUpdater.Z$0 = ((Boolean) value).booleanValue();
        return premiumFlagUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        PremiumFlagUpdater premiumFlagUpdater = (PremiumFlagUpdater) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.INSTANCE.
        premiumFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        // Rethrows if result is a failed Result. invoke always passes Unit, which goes through
        // unchanged.
        kotlin.ResultKt.throwOnFailure(result);
        boolean flag = this.Z$0;
        MutableStateFlow mutableStateFlow = this.$viewModel._uiState;
        // Retries with a fresh snapshot until compareAndSet wins, so writes from other threads
        // that land between the read and the swap are kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, AccountUiState.copy((AccountUiState) value, null, null, null, false, flag, false, null, 0, 0, null, false, 2031)));
        return Unit.INSTANCE;
    }
}
