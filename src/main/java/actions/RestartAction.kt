package actions

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.home2.HomeScreen
import app.home3.HomeViewModel

/** Restarts a home composable with its arguments when its scope recomposes; kind 7 is HomeScreen. */
class RestartAction(
    private val modifier: Modifier?,
    private val viewModel: HomeViewModel?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        HomeScreen(modifier, viewModel, composer, uq.k_2.D(changed or 1))
    }
}
