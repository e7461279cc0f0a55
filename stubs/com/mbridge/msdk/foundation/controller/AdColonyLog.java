// Stand-in for the Mintegral SDK's controller (R8-renamed into this name): the one instance and
// the context it was set up with (none: no Mintegral setup runs here).
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class AdColonyLog {
    private static final AdColonyLog INSTANCE = new AdColonyLog();
    private Context context;

    public static AdColonyLog getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return this.context;
    }
}
