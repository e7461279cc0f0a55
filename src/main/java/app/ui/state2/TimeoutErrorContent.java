/*
 * Fixed error content for the timeout case: the constructor sets the icon, title, body and retry
 * ids once and leaves the close text null, so getCloseText returns null and callers must handle
 * that.
 */
package app.ui.state2;

import ixvelio.app.remove.R;

public final class TimeoutErrorContent implements ErrorContent {
    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer retryText;
    public final Integer closeText;

    public TimeoutErrorContent() {
        icon = R.drawable.ic_server_outage;
        title = R.string.popup_error_timeout_title;
        body  =  R.string.popup_error_timeout_body;
        // The retry slot is filled from common_got_it.
        retryText = R.string.common_got_it;
        closeText = null;

    }

    @Override
    public final Integer getRetryText() {
        return retryText;
    }

    @Override
    public final Integer getIconRes() {
        return icon;
    }

    @Override
    public final Integer getCloseText() {
        return closeText;
    }

    @Override
    public final Integer getTitleRes() {
        return title;
    }

    @Override
    public final Integer getBodyRes() {
        return body;
    }
}
