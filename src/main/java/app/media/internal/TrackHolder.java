package app.media.internal;

import app.remove.support.PurchaseParams;

import app.mediasource.MediaSource;

/** Per-track record holding a MediaSource, its caller, and its event listener. */
public final class TrackHolder {
    /**
     * Created by PathBuilder.prepareSource. callback is the caller passed to prepare, disable and
     * release; sourceCallback is the listener registered and later removed.
     */
    public final MediaSource source;
    public final PremiumScreenMode callback;
    public final PurchaseParams sourceCallback;

    public TrackHolder(MediaSource source, PremiumScreenMode callback, PurchaseParams sourceCallback) {
        this.source = source;
        this.callback = callback;
        this.sourceCallback = sourceCallback;
    }
}
