/*
 * Wraps a PlayerOwner so one object can either turn an ErrorInfo into an ErrorEvent for a listener
 * or report the owner's current state.
 */
package app.media.internal;

import app.classifier.EventCallback;
import m5.g_2;

import app.player.ErrorEvent;
import app.player.ErrorInfo;
import app.player.PlayerListener;

/** Forwards an error event or the owner's state to a player listener. */
public final class ListenerRelay implements g_2, EventCallback {
    public final PlayerOwner owner;

    public ListenerRelay(PlayerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Object listener, ErrorInfo exc) {
        PlayerListener l = (PlayerListener) listener;
        // The getClass call acts only as a null check on owner. The owner's state is not read on
        // this error path.
        this.owner.getClass();
        l.onErrorEvent(new ErrorEvent(exc));
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerListener) listener).onStateChanged(this.owner.state);
    }
}
