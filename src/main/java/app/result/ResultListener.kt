package app.result

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * A fragment result handed on by [kind]: 1, the remove-watermark sheet's result, hands [callback] whether the
 * watermark is removed once (KEY_REMOVE_ONCE).
 */
class ResultListener(private val kind: Int, private val callback: (Any?) -> Any?) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            1 -> callback(result.getBoolean("KEY_REMOVE_ONCE"))
        }
    }
}
