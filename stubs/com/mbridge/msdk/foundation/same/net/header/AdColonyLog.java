// Stand-in for the Mintegral SDK's response header (R8-renamed into this name): a name and a value.
package com.mbridge.msdk.foundation.same.net.header;

public final class AdColonyLog {
    public final String name;
    public final String value;

    public AdColonyLog(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
