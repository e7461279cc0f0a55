/*
 * A shared error-content value built with null message and image ids, kept as one static instance;
 * the constructor only forwards to the parent.
 */
package app.video.enhance;

import app.ui.state2.UnknownErrorContent;

public final class DefaultOptionsA extends UnknownErrorContent {
    public static final DefaultOptionsA DEFAULT_INSTANCE = new DefaultOptionsA(null, null, 63);

    public DefaultOptionsA(Integer messageResId, Integer imageResId, int errorCode) {
        super(messageResId, imageResId, errorCode);
    }
}
