// Stand-in for Facebook's Stetho debug bridge (Chrome DevTools over adb), which no registry serves as
// a jar. No DevTools client can attach here, so initialisation opens nothing.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) {
    }
}
