// Stand-in for the Mintegral SDK's base of a request's common parameters (R8-renamed into this
// name): the context they are read from; the base adds none of its own.
package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;

public abstract class EditorMenuState {
    protected final Context mContext;

    public EditorMenuState(Context context) {
        this.mContext = context;
    }

    public void addExtraParams(String url, RequestParams rp) {
    }
}
