/*
 * Immutable value for one event: the event time, a current and a next timeline, each with a window
 * index and media period id, plus three long positions. equals and hashCode cover the same ten
 * fields, so equal instances hash alike and can serve as map keys. Object fields are compared
 * through v8.f_2.m.
 */
package app.metrics;

import j5.x0_2;

import java.util.Arrays;

import y5.w_2;

public final class MediaLoadState {

    public final long eventTimeMs;
    public final x0_2 timeline;
    public final int windowIndex;
    public final w_2 mediaPeriodId;
    public final long durationUs;
    public final x0_2 nextTimeline;
    public final int nextWindowIndex;
    public final w_2 nextMediaPeriodId;
    public final long bufferedPositionUs;
    public final long totalBufferedDurationUs;

    public MediaLoadState(long eventTimeMs, x0_2 timeline, int windowIndex,
    w_2 mediaPeriodId, long positionMs, x0_2 nextTimeline, int nextWindowIndex,
    w_2 nextMediaPeriodId, long bufferedPositionUs, long totalBufferedDurationUs) {
        this.eventTimeMs = eventTimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
        // durationUs stores the fifth constructor argument, the one named positionMs.
        this.durationUs = positionMs;
        this.nextTimeline = nextTimeline;
        this.nextWindowIndex = nextWindowIndex;
        this.nextMediaPeriodId = nextMediaPeriodId;
        this.bufferedPositionUs = bufferedPositionUs;
        this.totalBufferedDurationUs = totalBufferedDurationUs;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match: null or any other type is unequal.
        if (o == null || MediaLoadState.class != o.getClass()) {
            return false;
        }
        MediaLoadState mediaLoadState = (MediaLoadState) o;
        // The six primitive fields are compared first, and the four object fields are checked
        // through v8.f_2.m only when those match.
        return this.eventTimeMs == mediaLoadState.eventTimeMs
                && this.windowIndex == mediaLoadState.windowIndex
                && this.durationUs == mediaLoadState.durationUs
                && this.nextWindowIndex == mediaLoadState.nextWindowIndex
                && this.bufferedPositionUs == mediaLoadState.bufferedPositionUs
                && this.totalBufferedDurationUs == mediaLoadState.totalBufferedDurationUs
                && v8.f_2.m(this.timeline, mediaLoadState.timeline)
                && v8.f_2.m(this.mediaPeriodId, mediaLoadState.mediaPeriodId)
                && v8.f_2.m(this.nextTimeline, mediaLoadState.nextTimeline)
                && v8.f_2.m(this.nextMediaPeriodId, mediaLoadState.nextMediaPeriodId);
    }

    @Override
    public final int hashCode() {
        // Hashes all ten fields in a fixed order. eventTimeMs is autoboxed to Long just like the
        // explicit Long.valueOf calls, so the hash stays consistent with equals.
        return Arrays.hashCode(
                new Object[]{
                        this.eventTimeMs,
                        this.timeline,
                        Integer.valueOf(this.windowIndex),
                        this.mediaPeriodId,
                        Long.valueOf(this.durationUs),
                        this.nextTimeline,
                        Integer.valueOf(this.nextWindowIndex),
                        this.nextMediaPeriodId,
                        Long.valueOf(this.bufferedPositionUs),
                        Long.valueOf(this.totalBufferedDurationUs)
                });
    }
}
