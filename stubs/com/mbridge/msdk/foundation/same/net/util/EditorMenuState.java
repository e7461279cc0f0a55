// Stand-in for the Mintegral SDK's network error helpers (R8-renamed into this name): the text of
// an error, its cause's message where it has one.
package com.mbridge.msdk.foundation.same.net.util;

public final class EditorMenuState {
    public static String getErrorMessage(com.mbridge.msdk.foundation.same.net.error.EditorMenuState error) {
        Throwable cause = error.getCause();
        return cause != null && cause.getMessage() != null ? cause.getMessage() : "error code " + error.errorCode;
    }
}
