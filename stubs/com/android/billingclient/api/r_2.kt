// Stand-in for Compose UI's R8-renamed DepthSortedSet (merged under a billing package name): c the nodes it
// holds, f(node) adds one.
package com.android.billingclient.api

class r_2(kind: Int) {
    @JvmField val c = h2.w1_2()

    fun f(node: h2.g0_2) {
        c.add(node)
    }
}
