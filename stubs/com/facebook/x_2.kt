// Stand-in for navigation-common's NavArgument.Builder under its R8 name: `c` is the argument's type
// (set directly, as R8 inlined setType), b() = build().
package com.facebook

import androidx.navigation.NavArgument
import androidx.navigation.NavType

class x_2 {
    @JvmField
    var c: NavType<*>? = null

    fun b(): NavArgument {
        val builder = NavArgument.Builder()
        c?.let { builder.setType(it) }
        return builder.build()
    }
}
