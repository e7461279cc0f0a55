// Stand-in for Lottie's R8-renamed network cache provider: a the application context whose cache directory holds
// the network cache.
package com.airbnb.lottie

import android.content.Context

class d_2(context: Context) {
    @JvmField val a: Context = context.applicationContext ?: context
}
