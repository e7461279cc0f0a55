// Stand-in for Play services auth's internal flags context (zzda): the context (zza) and its
// file overrides (zzb).
package com.google.android.gms.internal.auth;

import android.content.Context;

public abstract class zzda {
    public abstract Context zza();

    public abstract zzdj zzb();
}
