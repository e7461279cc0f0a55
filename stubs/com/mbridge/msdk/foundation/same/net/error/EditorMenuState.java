// Stand-in for the Mintegral SDK's network error (R8-renamed into this name): its code and the
// exception behind it.
package com.mbridge.msdk.foundation.same.net.error;

public final class EditorMenuState extends Exception {
    public final int errorCode;

    public EditorMenuState(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
