// Stand-in for the Mintegral SDK's request urls (R8-renamed into this name): the report url,
// which no Mintegral setup gives here, so it is empty.
package com.mbridge.msdk.foundation.same.net.util;

public final class RequestUrls {
    private static final RequestUrls INSTANCE = new RequestUrls();
    public String reportUrl = "";

    public static RequestUrls getInstance() {
        return INSTANCE;
    }
}
