package app.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Hands [result] to the listener registered under [requestKey] on the fragment's parent fragment manager. */
fun sendFragmentResult(result: Bundle, requestKey: String, fragment: Fragment) =
    fragment.parentFragmentManager.setFragmentResult(requestKey, result)
