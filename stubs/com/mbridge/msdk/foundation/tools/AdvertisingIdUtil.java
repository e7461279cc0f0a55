// Stand-in for the Mintegral SDK's advertising id holder (R8-renamed into this name): no
// advertising id service runs here, so the id is empty.
package com.mbridge.msdk.foundation.tools;

public final class AdvertisingIdUtil {
    public static String getGaid2() {
        return "";
    }
}
