package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A top bar's title read from a state (app.auth.AuthComposables kind 2): kind 1 shows the state's text. */
class StateTitleContent(private val state: MutableState<*>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        Text(state.value?.toString().orEmpty())
    }
}
