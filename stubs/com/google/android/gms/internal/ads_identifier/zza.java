// Stand-in for Play services' internal binder proxy base (ads_identifier.zza): makes a request
// parcel carrying the interface token, and sends it to the remote service for its reply.
package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    private final IBinder zza;
    private final String zzb;

    protected zza(IBinder binder, String descriptor) {
        this.zza = binder;
        this.zzb = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.zza;
    }

    protected final Parcel zza() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.zzb);
        return data;
    }

    protected final Parcel zzb(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.zza.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
