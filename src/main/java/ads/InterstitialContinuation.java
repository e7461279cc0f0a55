/*
 * Holds the resume state of a suspended AdPresenter.showInterstitial call, keeping the activity
 * and the last result, and re-enters that method with itself when resumed.
 */
package ads;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterstitialContinuation extends ContinuationImpl {
    public AdPresenter loader;
    public Activity activity;
    public Object result;
    public int label;
    public final AdPresenter owner;

    public InterstitialContinuation(AdPresenter adPresenter, ContinuationImpl continuation) {
        super(continuation);
        this.owner = adPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags label with its sign bit and passes null because the arguments live in this
        // object's fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.showInterstitial(null, this);
    }
}
