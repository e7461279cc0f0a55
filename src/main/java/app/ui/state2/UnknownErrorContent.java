/*
 * Generic error content whose title, body, retry and close ids are each either a built-in resource
 * or a caller value, chosen by bits of a mask; the icon is always the same.
 */
package app.ui.state2;

import ixvelio.app.remove.R;

public class UnknownErrorContent implements  ErrorContent {

    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer retryText;
    public final Integer closeText;

    /** The call form without arguments: the built-in strings (mask 60). */
    public UnknownErrorContent() {
        // 60 is 4 + 8 + 16 + 32, which sets every default bit, so the two null arguments are never
        // used.
        this(null, null, 60);
    }

    /**
     * Each mask bit picks the built-in id for one field; a clear bit takes the argument for body
     * and retry, or null for title and close. E.g. mask 16 with some bodyRes keeps that bodyRes as
     * body, uses common_retry, and leaves title and close null.
     */
    public UnknownErrorContent(Integer bodyRes, Integer retryTextRes, int defaultsMask ) {
        icon =  R.drawable.ic_connectivity_error;
        title = (defaultsMask & 4) != 0 ? Integer.valueOf(R.string.popup_error_unknown_title) : null;
        body = (defaultsMask & 8)  != 0 ? Integer.valueOf(R.string.popup_error_unknown_body) : bodyRes;
        retryText = (defaultsMask & 16) != 0 ? Integer.valueOf(R.string.common_retry) : retryTextRes;
        closeText = (defaultsMask & 32) != 0 ? Integer.valueOf(R.string.common_close) : null;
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
