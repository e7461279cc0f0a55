// Stand-in for Play services' advertising id service interface (ads_identifier.zzf): the id (zzc),
// whether ad tracking is limited (zzd), and the same asked with a flag (zze).
package com.google.android.gms.internal.ads_identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface zzf extends IInterface {
    String zzc() throws RemoteException;

    boolean zzd() throws RemoteException;

    boolean zze(boolean flag) throws RemoteException;
}
