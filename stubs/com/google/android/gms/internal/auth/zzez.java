// Stand-in for Play services auth's internal protobuf list (zzez, protobuf's ProtobufList): a
// mutable copy with a given capacity.
package com.google.android.gms.internal.auth;

import java.util.List;

public interface zzez extends List {
    zzez zzd(int capacity);
}
