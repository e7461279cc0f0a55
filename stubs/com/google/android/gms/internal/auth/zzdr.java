// Stand-in for Play services auth's internal protobuf list base (zzdr, protobuf's
// AbstractProtobufList): a list that may be frozen; zza() refuses changes once it is.
package com.google.android.gms.internal.auth;

import java.util.AbstractList;

public abstract class zzdr extends AbstractList implements zzez {
    private boolean zzd;

    protected zzdr(boolean mutable) {
        this.zzd = mutable;
    }

    protected final void zza() {
        if (!this.zzd) {
            throw new UnsupportedOperationException();
        }
    }
}
