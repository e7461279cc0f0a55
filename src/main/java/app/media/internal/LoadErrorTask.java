/*
 * Runnable that reports a load error to one of two receivers, chosen by kind. Kind 0 reaches a
 * MediaLoader through a PurchaseParams whose target is a PathBuilder, and unpacks the first two
 * arguments from a Pair. Any other kind takes those two arguments from fields of a dispatcher
 * object and calls a MediaSourceEventListener. The period id, load info, exception and canceled
 * flag pass through unchanged in both cases.
 */
package app.media.internal;

import android.util.Pair;

import androidx.compose.foundation.lazy.layout.k1_2;

import app.metrics.MediaLoader;

import app.remove.support.PurchaseParams;

import java.io.IOException;

import app.loadinfo.LoadErrorInfo;

import app.mediasource.MediaLoadData;
import app.mediasource.MediaPeriodId;
import app.mediasource.MediaSourceEventListener;

/** Runnable that forwards a load error event to the media loader or to an event listener. */
public final class LoadErrorTask implements Runnable {
    public final int kind;
    /**
     * Its meaning depends on kind: a PurchaseParams for kind 0, the dispatcher otherwise.
     * Likewise, second is the Pair for kind 0 and the listener otherwise.
     */
    public final Object first;
    public final Object second;
    public final MediaPeriodId mediaPeriodId;
    public final LoadErrorInfo mediaLoadData;
    public final IOException exception;
    public final boolean canceled;

    public LoadErrorTask(Object first, Object second, MediaPeriodId mediaPeriodId, LoadErrorInfo mediaLoadData, IOException exception, boolean canceled, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.mediaPeriodId = mediaPeriodId;
        this.mediaLoadData = mediaLoadData;
        this.exception = exception;
        this.canceled = canceled;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Requires a PathBuilder built with the four-argument constructor, since only that
                // one stores the MediaLoader in pointBuffer. A shape-built PathBuilder holds a
                // float array there, so the cast fails.
                MediaLoader svc = (MediaLoader) ((PathBuilder) ((PurchaseParams) this.first).target).pointBuffer;
                // The Pair must hold an Integer first and MediaLoadData second, or the casts below
                // throw.
                Pair rawSub = (Pair) this.second;
                svc.onLoadError(
                    (Integer) rawSub.first,
                    (MediaLoadData) rawSub.second,
                    this.mediaPeriodId,
                    this.mediaLoadData,
                    this.exception,
                    this.canceled
                );
                return;
            }
            // Any kind other than 0 lands here, including negative values.
            default: {
                k1_2 dispatcher = (k1_2) this.first;
                int windowIndex = dispatcher.b;
                MediaSourceEventListener listener = (MediaSourceEventListener) this.second;
                MediaLoadData mediaLoadData = (MediaLoadData) dispatcher.c;
                MediaPeriodId mediaPeriodId = this.mediaPeriodId;
                LoadErrorInfo loadData = this.mediaLoadData;
                IOException error = this.exception;
                boolean wasCanceled = this.canceled;
                listener.onLoadError(windowIndex, mediaLoadData, mediaPeriodId, loadData, error, wasCanceled);
                return;
            }
        }
    }
}
