// Stand-in for Play services auth's internal protobuf marker (zzge, protobuf's
// PrimitiveNonBoxingCollection): a list of primitives.
package com.google.android.gms.internal.auth;

public interface zzge {
}
