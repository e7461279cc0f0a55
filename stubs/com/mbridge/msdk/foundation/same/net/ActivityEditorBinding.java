// Stand-in for the Mintegral SDK's network response (R8-renamed into this name): the parsed
// result and the raw response's headers.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.header.AdColonyLog;

import java.util.List;

public final class ActivityEditorBinding<T> {
    public final T result;
    public final NetworkResponse networkResponse;

    public ActivityEditorBinding(T result, NetworkResponse networkResponse) {
        this.result = result;
        this.networkResponse = networkResponse;
    }

    public static final class NetworkResponse {
        public final List<AdColonyLog> headers;

        public NetworkResponse(List<AdColonyLog> headers) {
            this.headers = headers;
        }
    }
}
