// Stand-in for the Mintegral SDK's report sender (R8-renamed into this name): the request sender
// for reports.
package com.mbridge.msdk.foundation.same.report.sender;

import android.content.Context;

public class EditorMenuState extends com.mbridge.msdk.foundation.same.net.request.AdColonyLog {
    public EditorMenuState(Context context) {
        super(context);
    }
}
