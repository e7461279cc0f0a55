/*
 * Read-only window onto part of a byte array. zzd is the start offset and zzc the length, and
 * zzef.zzi checks both against the array when the window is built. Note that zzc() returns the
 * offset and zzd() returns the length.
 */
package com.google.android.gms.internal.auth;

import jvm.JvmTypes;

final class zzdz extends zzec {
    private final int zzc;
    private final int zzd;

    public zzdz(byte[] bytes, int offset, int length) {
        super(bytes);
        zzef.zzi(offset, offset + length, bytes.length);
        this.zzd = offset;
        this.zzc = length;
    }

    @Override
    public final byte zza(int index) {
        int length = this.zzc;
        // Negative when the index is below zero or not below the length.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(JvmTypes.formatLabeled(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(JvmTypes.formatPair(index, length, "Index > length: ", ", "));
        }
        return this.zza[this.zzd + index];
    }

    @Override
    public final byte zzb(int index) {
        // Unchecked access; callers must keep the index within 0 to length - 1 themselves.
        return this.zza[this.zzd + index];
    }

    @Override
    public final int zzc() {
        return this.zzd;
    }

    @Override
    public final int zzd() {
        return this.zzc;
    }
}
