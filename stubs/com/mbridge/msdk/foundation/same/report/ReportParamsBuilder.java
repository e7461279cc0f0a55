// Stand-in for the Mintegral SDK's report parameters (R8-renamed into this name): the report's
// data and its unit.
package com.mbridge.msdk.foundation.same.report;

import android.content.Context;

import com.mbridge.msdk.foundation.same.net.request.RequestParams;

public final class ReportParamsBuilder {
    public static RequestParams build(String data, Context context, String unitId) {
        RequestParams params = new RequestParams();
        params.add("data", data);
        params.add("unit_id", unitId);
        return params;
    }
}
