/*
 * Holds a from and to index pair until invoked, then delivers both values to the listener's
 * onRangeChanged.
 */
package app.media.internal;

import m5.g_2;

import app.player.PlayerListener;

/** Pair of ints passed to a PlayerListener callback. */
public final class IntPairEvent implements g_2 {
    public final int fromIndex;
    public final int toIndex;

    public IntPairEvent(int fromIndex, int toIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerListener) listener).onRangeChanged(this.fromIndex, this.toIndex);
    }
}
