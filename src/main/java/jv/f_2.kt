/*
 * A composable lambda for a dialog card. It plays the given ExoPlayer while it is in composition
 * and releases the player when the effect leaves. The card shows a full-width Try now button and a
 * Cancel text button. Try now passes concept to onTryNowClick and then calls onDismissRequest,
 * while Cancel only calls onDismissRequest.
 */
package jv

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import composebridge.composeWith
import ixvelio.app.remove.R

/**
 * The try-now dialog's content (kind 2, SharedHelpers.TryNowDialog): the popup's preview [player] plays while the
 * dialog shows (released when it goes); Try now hands the popup to [onTryNowClick] and closes the dialog.
 */
class f_2(
    private val concept: rv.g_2,
    private val onTryNowClick: Function1<*, *>,
    private val player: ExoPlayer,
    private val onDismissRequest: () -> Unit,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The cast below assumes onTryNowClick accepts the concept value; a function expecting another
     * argument type fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2, the arguments are unchanged; if the composer
        // can skip, the earlier content is kept and nothing is emitted again.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeWith(composer) {
            // Keyed on player: a different player instance disposes the old effect, which releases
            // the old player, and then starts the new one. Once the dialog leaves composition the
            // player is released, so it must not be reused afterwards.
            DisposableEffect(player) {
                player.play()
                onDispose { player.release() }
            }
            Card(Modifier.fillMaxWidth().padding(24.dp)) {
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    // The dialog closes only after onTryNowClick returns, so an exception thrown
                    // there leaves it open.
                    Button(onClick = {
                        (onTryNowClick as (Any?) -> Any?).invoke(concept)
                        onDismissRequest()
                    }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.common_try_now)) }
                    TextButton(onClick = onDismissRequest) { Text(stringResource(android.R.string.cancel)) }
                }
            }
        }
    }
}
