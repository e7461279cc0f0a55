/*
 * Holds the resume state of HomeViewModel.refreshLimitedDeal: saved locals in L$0, L$1 and Z$0,
 * the step in label, and the last result.
 */
package app.home3;

import ixvelio.app.remove.data.LimitedDealConfig;

public final class ViewModelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HomeViewModel L$0;
    public LimitedDealConfig L$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final HomeViewModel this$0;

    public ViewModelContinuation(HomeViewModel homeViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, so label 1 becomes 0x80000001, before refreshLimitedDeal is
        // re-entered with this object.
        label |= Integer.MIN_VALUE;
        return this.this$0.refreshLimitedDeal(this);
    }
}
