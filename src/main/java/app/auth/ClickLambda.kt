/*
 * Zero-argument click handler that passes the current text of valueState to onResult; any kind
 * other than 0 first logs an analytics event carrying that text as "country".
 */
package app.auth

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

class ClickLambda(
    val kind: Int,
    val onResult: (String) -> Unit,
    val valueState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> onResult(valueState.value)
            else -> {
                Firebase.analytics.logEvent(
                    "PASSPORT_MAKER_HOME_COUNTRY_CLICK_NEXT",
                    bundleOf("country" to valueState.value)
                )
                onResult(valueState.value)
            }
        }
    }

}
