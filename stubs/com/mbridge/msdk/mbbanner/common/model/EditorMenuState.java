// Stand-in for the Mintegral SDK's banner report (R8-renamed into this name): its key and the
// report text made from it.
package com.mbridge.msdk.mbbanner.common.model;

public class EditorMenuState {
    private String key = "";

    public void setKey(String key) {
        this.key = key;
    }

    public String getReportString() {
        return "key=" + this.key;
    }
}
