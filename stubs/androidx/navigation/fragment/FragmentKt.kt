// Stands in for androidx.navigation:navigation-fragment-ktx (Android-only AAR): findNavController.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/** The NavController of the container this fragment is shown in. */
fun Fragment.findNavController(): NavController =
    FragmentNavigator.find(view ?: throw IllegalStateException("Fragment $this does not have a view"))
