/*
 * Immutable pair of a Context and a zzdj, with value-based equality, hashing and a labelled
 * toString.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;

import jvm.JvmTypes;

final class zzcd extends zzda {
    private final Context zza;
    private final zzdj zzb;

    public zzcd(Context context, zzdj overrides) {
        this.zza = context;
        this.zzb = overrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzda) {
            zzda other = (zzda) obj;
            // Compares through the accessors of any zzda, so a different zzda subclass holding
            // equal values also counts as equal.
            if (this.zza.equals(other.zza()) && this.zzb.equals(other.zzb())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds both hashes with the multiplier 1000003; for example, hashes 1 and 2 give ((1 ^
        // 1000003) * 1000003) ^ 2, with int overflow wrapping.
        return ((this.zza.hashCode() ^ 1000003) * 1000003) ^ this.zzb.hashCode();
    }

    @Override
    public final String toString() {
        return JvmTypes.concat("FlagsContext{context=", this.zza.toString(), ", hermeticFileOverrides=", this.zzb.toString(), "}");
    }

    @Override
    public final Context zza() {
        return this.zza;
    }

    @Override
    public final zzdj zzb() {
        return this.zzb;
    }
}
