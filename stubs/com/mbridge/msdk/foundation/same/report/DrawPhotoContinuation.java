// Stand-in for the Mintegral SDK's immediate report (R8-renamed into this name): a report sent at
// once. No Mintegral server can be reached here, so it goes nowhere.
package com.mbridge.msdk.foundation.same.report;

import android.content.Context;

public final class DrawPhotoContinuation {
    public static void report(String report, Context context, String clickMD5) {
    }
}
