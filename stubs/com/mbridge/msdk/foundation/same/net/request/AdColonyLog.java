// Stand-in for the Mintegral SDK's request sender base (R8-renamed into this name): posts
// parameters to a url. No Mintegral server can be reached here, so every post fails, reported to
// the callback.
package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;

public abstract class AdColonyLog {
    protected final Context context;

    public AdColonyLog(Context context) {
        this.context = context;
    }

    public void post(int method, String url, RequestParams params, com.mbridge.msdk.foundation.same.report.sender.AdColonyLog callback) {
        callback.onFailed("The Mintegral server can't be reached: " + url);
    }
}
