// Stand-in for the IAB Open Measurement SDK as AdColony bundles it (com.iab.omid.library.adcolony.Omid): activate(context)
// starts measurement for the app. No ad is shown here, so nothing is ever measured; activation only records itself.
package com.iab.omid.library.adcolony

import android.content.Context

object Omid {
    @Volatile
    private var active = false

    @JvmStatic
    fun activate(context: Context?) {
        requireNotNull(context) { "Application Context cannot be null" }
        active = true
    }

    @JvmStatic
    fun isActive(): Boolean = active
}
