/*
 * Runnable that unpacks an Integer and MediaLoadData from a Pair and hands them to one of three
 * MediaLoader methods. The method is chosen by kind: 0 reports, 1 updates, and any other value
 * dispatches.
 */
package app.media.internal;

import android.util.Pair;

import app.metrics.MediaLoader;

import app.remove.support.PurchaseParams;

import app.mediasource.MediaLoadData;

/** Runnable that forwards an index and load data pair to one of the media loader callbacks. */
public final class PairTask implements Runnable {
    public final int kind;
    public final PurchaseParams holder;
    public final Pair pair;

    public PairTask(PurchaseParams holder, Pair pair, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.pair = pair;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The loader is reached through the holder's target. That target must be a
                // PathBuilder built with the four-argument constructor, since only that
                // constructor stores the MediaLoader in pointBuffer.
                MediaLoader svc = (MediaLoader) ((PathBuilder) this.holder.target).pointBuffer;
                Pair rawSub = this.pair;
                // The Pair must hold an Integer first and MediaLoadData second, or the casts throw
                // ClassCastException.
                svc.reportLoadData((Integer) rawSub.first, (MediaLoadData) rawSub.second);
                return;
            }
            case 1: {
                MediaLoader svc = (MediaLoader) ((PathBuilder) this.holder.target).pointBuffer;
                Pair rawSub = this.pair;
                svc.updateLoadData((Integer) rawSub.first, (MediaLoadData) rawSub.second);
                return;
            }
            // Every kind other than 0 and 1, negative values included, lands here.
            default: {
                MediaLoader svc = (MediaLoader) ((PathBuilder) this.holder.target).pointBuffer;
                Pair rawSub = this.pair;
                svc.dispatchLoadData((Integer) rawSub.first, (MediaLoadData) rawSub.second);
                return;
            }
        }
    }
}
