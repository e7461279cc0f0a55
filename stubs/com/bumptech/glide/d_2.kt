// Stand-in for koin-android's R8-renamed scope lookup (ComponentCallbacks.getKoinScope): the Koin scope
// of an Android component, handed on to koin-android.
package com.bumptech.glide

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

object d_2 {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun r(component: ComponentCallbacks): Scope = component.getKoinScope()
}
