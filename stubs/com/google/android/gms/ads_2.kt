// Stands in for an ads SDK's per-activity hook that home calls before super.onCreate (R8-renamed; the
// library is not identified). No ads SDK runs here, so there is nothing to attach to the activity.
package com.google.android.gms

import android.app.Activity

object ads_2 {
    @JvmStatic
    fun onCreate(activity: Activity) {
    }
}
