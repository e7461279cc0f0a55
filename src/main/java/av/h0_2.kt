/*
 * Reruns SharedHelpers.TryNowDialog with the arguments it captured whenever its restart scope
 * recomposes.
 */
package av

import androidx.compose.runtime.Composer
import app.melvovan.compose.SharedHelpers

/** Restarts SharedHelpers.TryNowDialog with its arguments when its scope recomposes. */
class h0_2(
    private val concept: rv.g_2,
    private val onTryNowClick: Function1<*, *>,
    private val onDismissRequest: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Passes the captured changed flags, low bit set, through uq.k_2.D.
        SharedHelpers.TryNowDialog(concept, onTryNowClick, onDismissRequest, composer, uq.k_2.D(changed or 1))
    }
}
