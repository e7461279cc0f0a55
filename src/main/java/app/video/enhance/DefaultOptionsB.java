/*
 * Same shape as the A variant: a single static error-content value with null message and image
 * ids, built by forwarding to the parent constructor.
 */
package app.video.enhance;

import app.ui.state2.UnknownErrorContent;

public final class DefaultOptionsB extends UnknownErrorContent {
    public static final DefaultOptionsB DEFAULT_INSTANCE = new DefaultOptionsB(null, null, 63);

    public DefaultOptionsB(Integer messageResId, Integer imageResId, int errorCode) {
        super(messageResId, imageResId, errorCode);
    }
}
