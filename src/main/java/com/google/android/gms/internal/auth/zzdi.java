/*
 * Present-value case of zzdh: zzb always reports true, zza returns the held object, and equals,
 * hashCode and toString all defer to that object.
 */
package com.google.android.gms.internal.auth;

import strings.StringUtils;

final class zzdi extends zzdh {
    private final Object zza;

    public zzdi(Object obj) {
        this.zza = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof zzdi) {
            zzdi other = (zzdi) obj;
            return this.zza.equals(other.zza);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds a fixed offset to the held object's hash; int overflow wraps silently.
        return this.zza.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Optional.of(", this.zza.toString(), ")");
    }

    @Override
    public final Object zza() {
        return this.zza;
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
