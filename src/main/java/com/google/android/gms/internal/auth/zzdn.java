/*
 * Supplier that always returns the object given at construction; null is allowed, and equals,
 * hashCode and toString handle it.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;
import java.util.Arrays;

import strings.StringUtils;

final class zzdn implements Serializable, zzdj {
    final Object zza;

    public zzdn(Object obj) {
        this.zza = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdn) {
            Object mine = this.zza;
            Object theirs = ((zzdn) obj).zza;
            // Null-safe, so two instances that both hold null are equal.
            return mine == theirs || (mine != null && mine.equals(theirs));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, which gives 31 plus the held hash, or 31 when the held
        // object is null.
        return Arrays.hashCode(new Object[] {this.zza});
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Suppliers.ofInstance(", String.valueOf(this.zza), ")");
    }

    @Override
    public final Object zza() {
        return this.zza;
    }
}
