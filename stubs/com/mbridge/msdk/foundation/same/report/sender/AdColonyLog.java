// Stand-in for the Mintegral SDK's report callback (R8-renamed into this name): told of a sent or
// failed report.
package com.mbridge.msdk.foundation.same.report.sender;

public abstract class AdColonyLog {
    public abstract void onSuccess(String response);

    public abstract void onFailed(String msg);
}
