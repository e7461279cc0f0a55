// Stands in for androidx.fragment:fragment-ktx (Android-only AAR): the Fragment result extensions.
@file:JvmName("FragmentKt")

package androidx.fragment.app

import android.os.Bundle

/** Sends [result] to the listener set on the parent FragmentManager for [requestKey]. */
fun Fragment.setFragmentResult(requestKey: String, result: Bundle) =
    parentFragmentManager.setFragmentResult(requestKey, result)

/** A listener on the parent FragmentManager, tied to this fragment's lifecycle. */
fun Fragment.setFragmentResultListener(requestKey: String, listener: (requestKey: String, bundle: Bundle) -> Unit) {
    parentFragmentManager.setFragmentResultListener(requestKey, this, FragmentResultListener(listener))
}
