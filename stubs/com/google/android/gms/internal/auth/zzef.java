// Stand-in for Play services auth's internal byte string (zzef, protobuf's ByteString): a byte at
// an index, checked (zza) or not (zzb), the size (zzd), and the range check (zzi).
package com.google.android.gms.internal.auth;

public abstract class zzef {
    public abstract byte zza(int index);

    public abstract byte zzb(int index);

    public abstract int zzd();

    static int zzi(int start, int end, int size) {
        int length = end - start;
        if ((start | end | length | (size - end)) < 0) {
            throw new IndexOutOfBoundsException("Range [" + start + ", " + end + ") out of bounds for size " + size);
        }
        return length;
    }
}
