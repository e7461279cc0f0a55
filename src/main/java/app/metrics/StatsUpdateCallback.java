package app.metrics;

import j5.x0_2;

import java.util.HashMap;

import app.metrics.j;

import y5.w_2;

/**
 * Event handler that adds a time delta and a count delta to running totals in the j stats object
 * it receives. The totals are kept in maps h and g, keyed by a string that stats.b builds from the
 * load state's timeline and media period id.
 */
public final class StatsUpdateCallback implements m5.g_2 {

    public final MediaLoadState loadState;
    public final int countDelta;
    public final long timeDelta;

    /**
     * The fourth argument is neither stored nor used.
     */
    public StatsUpdateCallback(final MediaLoadState loadState, final int countDelta, final long timeDelta, final long ignoredValue) {
        this.loadState = loadState;
        this.countDelta = countDelta;
        this.timeDelta = timeDelta;
    }

    @Override
    public final void invoke(Object event) {
        j stats = (j) event;
        MediaLoadState state = this.loadState;
        w_2 mediaPeriodId = state.mediaPeriodId;
        // Events with no media period id change neither map.
        if (mediaPeriodId != null) {
            x0_2 timeline = state.timeline;
            String str = stats.b.c(timeline, mediaPeriodId);
            HashMap hashMap = stats.h;
            Long aLong = (Long) hashMap.get(str);
            HashMap hashMap2 = stats.g;
            Long aLong2 = (Long) hashMap2.get(str);
            // A key seen for the first time starts from 0; for example, timeDelta 250 on an absent
            // key stores 250 in h, and countDelta 1 stores 1 in g.
            long longValue = aLong == null ? 0L : aLong.longValue();
            hashMap.put(str, Long.valueOf(longValue + this.timeDelta));
            long longValue2 = aLong2 != null ? aLong2.longValue() : 0L;
            hashMap2.put(str, Long.valueOf(longValue2 + this.countDelta));
        }
    }
}
