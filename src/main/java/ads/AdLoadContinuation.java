/*
 * Holds the resume state of a suspended AdManager.loadAd call and, when resumed, re-enters loadAd
 * with itself as the continuation.
 */
package ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdLoadContinuation extends ContinuationImpl {
    public AdManager loader;
    public Object result;
    public int label;
    public final AdManager outer;

    public AdLoadContinuation(AdManager adManager, ContinuationImpl continuation) {
        super(continuation);
        this.outer = adManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label so loadAd can tell it is being resumed with this object
        // rather than called afresh.
        this.label |= Integer.MIN_VALUE;
        return this.outer.loadAd(null, this);
    }
}
