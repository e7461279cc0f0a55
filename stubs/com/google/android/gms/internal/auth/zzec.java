// Stand-in for Play services auth's internal byte string over a whole array (zzec, protobuf's
// LiteralByteString): the bytes, read from offset zzc().
package com.google.android.gms.internal.auth;

public class zzec extends zzef {
    protected final byte[] zza;

    zzec(byte[] bytes) {
        this.zza = bytes;
    }

    @Override
    public byte zza(int index) {
        return this.zza[index];
    }

    @Override
    public byte zzb(int index) {
        return this.zza[index];
    }

    protected int zzc() {
        return 0;
    }

    @Override
    public int zzd() {
        return this.zza.length;
    }
}
