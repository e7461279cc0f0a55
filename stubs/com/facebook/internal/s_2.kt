// Stand-in for the Facebook SDK's R8-renamed FeatureManager.Feature (com.facebook.internal.s_2): a feature and
// its code (a); a code no feature has is Unknown. Core is the one feature whose code is fixed at 0; the SDK's
// other features can't be reached from this host.
package com.facebook.internal

enum class s_2(@JvmField val a: Int) {
    Unknown(-1),
    Core(0),
}
