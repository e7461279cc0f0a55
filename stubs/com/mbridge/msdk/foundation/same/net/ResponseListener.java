// Stand-in for the Mintegral SDK's network response listener (R8-renamed): the request's unit and
// placement, and the error or response the network layer hands back. No Mintegral request runs
// here, so nothing calls it.
package com.mbridge.msdk.foundation.same.net;

public abstract class ResponseListener<T> {
    protected String unitId;
    protected String placementId;

    public void onError(com.mbridge.msdk.foundation.same.net.error.EditorMenuState error) {
    }

    public void onSuccess(ActivityEditorBinding<T> response) {
    }
}
