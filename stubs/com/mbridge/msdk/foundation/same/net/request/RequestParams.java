// Stand-in for the Mintegral SDK's request parameters (com.mbridge.msdk.foundation.same.net.request
// .RequestParams): the key/value pairs a request sends, in the order added.
package com.mbridge.msdk.foundation.same.net.request;

import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    public final Map<String, String> params = new LinkedHashMap<>();

    public void add(String key, String value) {
        this.params.put(key, value);
    }
}
