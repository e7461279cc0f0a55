// Stand-in for Play services auth's internal protobuf helpers (zzfa, protobuf's Internal): the
// empty byte array and a boolean's hash code.
package com.google.android.gms.internal.auth;

public final class zzfa {
    public static final byte[] zzd = new byte[0];

    public static int zza(boolean value) {
        return value ? 1231 : 1237;
    }
}
