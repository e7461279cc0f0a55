package app.account;

import iq.y1_2;

import ix.n0_2;

import ixvelio.app.remove.IxveLioApplication;

import ym.c0_2;

public final class PricingFlagCollector extends en.j implements ln.p_2 {
    public boolean Z$0;
    public final AccountViewModel $viewModel;

    public PricingFlagCollector(AccountViewModel viewModel, cn.e_2 continuation) {
        super(2, continuation);
        this.$viewModel = viewModel;
    }

    @Override
    public final cn.e_2 create(Object value, cn.e_2 continuation) {
        PricingFlagCollector pricingFlagCollector = new PricingFlagCollector(this.$viewModel, continuation);
        // Unboxes the incoming Boolean, so a null value throws NullPointerException here.
        pricingFlagCollector.Z$0 = ((Boolean) value).booleanValue();
        return pricingFlagCollector;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        PricingFlagCollector pricingFlagCollector = (PricingFlagCollector) create(Boolean.valueOf(((Boolean) value).booleanValue()), (cn.e_2) continuation);
        c0_2 unit = c0_2.a;
        // The body runs directly and its return value is dropped. invoke always returns c0_2.a.
        pricingFlagCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object value;
        v8.f_2.A(result);
        boolean flag = this.Z$0;
        y1_2 mutableStateFlow = this.$viewModel.uiState;
        // Each pass rereads the state and rebuilds the copy, repeating until j returns true for
        // that value. The IS_PRICING_PLAN_V2 argument is also re-read on every pass.
        do {
            value = mutableStateFlow.getValue();
            IxveLioApplication application = IxveLioApplication.instance;
        } while (!mutableStateFlow.j(value, AccountUiState.copy((AccountUiState) value, null, null, null, flag, false, false, null, 0, 0, null, n0_2.c(v8.f_2.p(), "IS_PRICING_PLAN_V2", false), 1015)));
        return c0_2.a;
    }
}
