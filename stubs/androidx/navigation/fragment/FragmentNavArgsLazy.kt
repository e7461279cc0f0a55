// Stands in for androidx.navigation:navigation-fragment-ktx (Android-only AAR): Fragment.navArgs.
@file:JvmName("FragmentNavArgsLazyKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}

