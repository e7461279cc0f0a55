/*
 * Client-side proxy for a remote binder interface. Each method builds a request parcel with zza()
 * and sends it through zzb under a fixed transaction code (1, 6 or 2). It then reads one value
 * from the reply and recycles the reply.
 */
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.mbridge.msdk.mbsignalcommon.communication.Lfrh.Ncmdgv;

public final class zzd extends zza implements zzf {
    public zzd(IBinder binder) {
        super(binder, Ncmdgv.mtmDyh);
    }

    @Override
    public final String zzc() throws RemoteException {
        Parcel reply = zzb(1, zza());
        // The string must be read before recycle, since a recycled parcel can be handed out again
        // and overwritten.
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean zzd() throws RemoteException {
        Parcel reply = zzb(6, zza());
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final boolean zze(boolean flag) throws RemoteException {
        Parcel data = zza();
        // The request always carries true, whatever the argument.
        zzc.zza(data, true);
        Parcel reply = zzb(2, data);
        boolean result = zzc.zzb(reply);
        reply.recycle();
        return result;
    }
}
