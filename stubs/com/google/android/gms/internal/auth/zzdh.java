// Stand-in for Play services auth's internal Optional (zzdh): the value (zza) and whether one is
// present (zzb).
package com.google.android.gms.internal.auth;

public abstract class zzdh {
    public abstract Object zza();

    public abstract boolean zzb();
}
