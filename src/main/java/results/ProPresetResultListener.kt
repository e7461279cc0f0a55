package results

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * R8 merged the app's fragment-result listeners here, told apart by kind. Kind 17 is the main
 * editor's Pro-filter popup: "remove" takes the Pro filter off ([first]), anything else opens
 * premium ([second]).
 */
class ProPresetResultListener(val kind: Int, val first: () -> Any?, val second: () -> Any?) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            17 -> if (result.getString("action") == "remove") first() else second()
        }
    }
}
