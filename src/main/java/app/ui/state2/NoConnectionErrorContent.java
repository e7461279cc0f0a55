/*
 * Fixed error content: the constructor sets all five resource ids and the getters return them
 * unchanged, and none of them is null, unlike the timeout variant's close text.
 */
package app.ui.state2;

import ixvelio.app.remove.R;

public final class NoConnectionErrorContent implements  ErrorContent {

    public final Integer icon;
    public final Integer title;
    public final Integer body;
    public final Integer retryText;
    public final Integer closeText;

    /**
     * The ids come from the generated R class, so every instance carries the same values.
     */
    public NoConnectionErrorContent(){
        icon =  R.drawable.ic_connection_lost;
        title =  R.string.popup_error_no_connection_title;
        body = R.string.popup_error_no_connection_body;
        retryText = R.string.common_retry;
        closeText = R.string.common_close;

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
