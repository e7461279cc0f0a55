// Stand-in for an R8-renamed library result receiver (callbacks.ResultCallback): onResult is handed a result code
// and its bundle.
package callbacks

import android.os.Bundle

interface ResultCallback {
    fun onResult(code: Int, bundle: Bundle)
}
