/*
 * Caches the first result of the wrapped zzdj, so later calls of zza return it without calling the
 * delegate again.
 */
package com.google.android.gms.internal.auth;

import java.io.Serializable;

import strings.StringUtils;

final class zzdk implements Serializable, zzdj {
    /**
     * Transient, so a deserialized copy starts uncomputed and asks the delegate again.
     */
    volatile transient boolean zzb;
    transient Object zzc;
    final zzdj zza;

    public zzdk(zzdj delegate) {
        this.zza = delegate;
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Suppliers.memoize(",
                (this.zzb ? StringUtils.concat("<supplier that returned ", String.valueOf(this.zzc), ">") : this.zza).toString(), ")");
    }

    @Override
    public final Object zza() {
        // Double-checked locking: the delegate is queried at most once.
        if (!this.zzb) {
            synchronized (this) {
                if (!this.zzb) {
                    Object result = this.zza.zza();
                    this.zzc = result;
                    // The flag is set after the value is stored; because it is volatile, a thread
                    // that sees true also sees the stored value.
                    this.zzb = true;
                    return result;
                }
            }
        }
        return this.zzc;
    }
}
