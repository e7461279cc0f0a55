// Stand-in for androidx.fragment's FragmentResultListener under an R8-merged name (l1_2) whose method is g(bundle,
// requestKey): a FragmentManager hands each result to it through onFragmentResult.
package androidx.fragment.app

import android.os.Bundle

interface l1_2 : FragmentResultListener {
    fun g(bundle: Bundle, requestKey: String)

    override fun onFragmentResult(requestKey: String, result: Bundle) = g(result, requestKey)
}
