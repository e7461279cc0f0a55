/*
 * Per-source bookkeeping that PathBuilder reads and updates. It holds the wrapped source, the ids
 * of periods created from it, a removed flag, and the index of its first window in the combined
 * window list.
 */
package app.media.internal;

import java.util.ArrayList;

import app.player.Timeline;

import app.mediasource.MediaSource;
import app.mediasource.SourceWrapper;

/** Per-source record tracking a SourceWrapper, its child periods, and its window offset. */
public final class MediaSourceInfo implements AssetSelection {
    public final SourceWrapper mediaSource;
    public final ArrayList children;
    public final Object uid;
    public boolean removed;
    public int offset;

    public MediaSourceInfo(MediaSource source, boolean isAdjusted) {
        this.mediaSource = new SourceWrapper(source, isAdjusted);
        this.children = new ArrayList();
        // A fresh Object gives each record an identity-unique uid. PathBuilder uses it as the key
        // in its uid-to-record map.
        this.uid = new Object();
    }

    @Override
    public final Object getUid() { return this.uid; }

    @Override
    public final Timeline getTimeline() { return this.mediaSource.timeline; }
}
