package app.account;

import iq.y1_2;

import ym.c0_2;

public final class PremiumFlagUpdater extends en.j implements ln.p_2 {
    public final AccountViewModel $viewModel;
    public boolean Z$0;

    public PremiumFlagUpdater(AccountViewModel accountViewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = accountViewModel;
    }

    @Override
    public final cn.e_2 create(Object value, cn.e_2 continuation) {
        PremiumFlagUpdater premiumFlagUpdater = new PremiumFlagUpdater(this.$viewModel, continuation);
        // A null Boolean throws NullPointerException on unboxing.
        premiumFlagUpdater.Z$0 = ((Boolean) value).booleanValue();
        return premiumFlagUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        boolean booleanValue = ((Boolean) value).booleanValue();
        PremiumFlagUpdater premiumFlagUpdater = (PremiumFlagUpdater) create(Boolean.valueOf(booleanValue), (cn.e_2) continuation);
        c0_2 unit = c0_2.a;
        // The result of invokeSuspend is discarded, and invoke always returns c0_2.a.
        premiumFlagUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        v8.f_2.A(result);
        boolean flag = this.Z$0;
        y1_2 mutableStateFlow = this.$viewModel.uiState;
        // Retries with a fresh getValue until j returns true. Here flag goes in the fifth value
        // argument of copy; the pricing collector uses the fourth.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.j(value, AccountUiState.copy((AccountUiState) value, null, null, null, false, flag, false, null, 0, 0, null, false, 2031)));
        return c0_2.a;
    }
}
