// Stand-in for Play services auth's internal Supplier interface (zzdj): gives a value.
package com.google.android.gms.internal.auth;

public interface zzdj {
    Object zza();
}
