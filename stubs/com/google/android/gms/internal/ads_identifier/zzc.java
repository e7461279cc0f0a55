// Stand-in for Play services' internal parcel helpers (ads_identifier.zzc): a boolean written and
// read as an int.
package com.google.android.gms.internal.ads_identifier;

import android.os.Parcel;

public final class zzc {
    public static void zza(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean zzb(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
