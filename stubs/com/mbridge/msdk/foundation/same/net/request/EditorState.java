// Stand-in for the Mintegral SDK's shared request parameters (R8-renamed into this name): the
// SDK's app id and key, which no Mintegral setup gives here, so none are added.
package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;

public final class EditorState {
    public static void addContextParams(RequestParams rp, Context context) {
    }

    public static void addBaseParams(RequestParams rp) {
    }

    public static void addAdditionalParams(RequestParams rp) {
    }
}
