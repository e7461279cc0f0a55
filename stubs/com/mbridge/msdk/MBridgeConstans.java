// Stand-in for the Mintegral SDK's constants (com.mbridge.msdk.MBridgeConstans): the debug switch,
// off as in a release build.
package com.mbridge.msdk;

public final class MBridgeConstans {
    public static boolean DEBUG = false;
}
