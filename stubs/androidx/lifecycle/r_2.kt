// Stand-in for androidx.lifecycle's Lifecycle.State under its R8 name (androidx.lifecycle.r_2): the real type.
package androidx.lifecycle

typealias r_2 = Lifecycle.State
