/*
 * Carries one boolean to a listener, and the kind chosen at construction picks which of two
 * listener methods receives it.
 */
package app.media.internal;

import m5.g_2;

import app.player.PlayerListener;

/** Single-boolean passed to a PlayerListener callback; two listener methods. */
public final class BooleanEvent implements g_2 {
    public final int kind;
    public final boolean enabled;

    public BooleanEvent(boolean enabled, int kind) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        // Only kind 0 reports the shuffle-mode flag. Every other kind value, not just 1, falls
        // through to onEnabledChanged.
        switch (this.kind) {
            case 0:
                ((PlayerListener) listener).onShuffleModeEnabledChanged(this.enabled);
                return;
            default:
                ((PlayerListener) listener).onEnabledChanged(this.enabled);
                return;
        }
    }
}
