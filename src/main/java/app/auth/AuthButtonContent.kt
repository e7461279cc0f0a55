/*
 * Draws the auth button's inner row: when loading, an icon that spins a full turn once per second,
 * then a fixed gap, then a label. Both flags come in through the constructor, so a different state
 * needs a new instance. The label text and the colours come from resources and
 * `composebridge.colorOf`; `invoke` takes the caller's `RowScope` but lays its items out in a
 * nested `Row` of its own.
 */
package app.auth

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * Content of the auth button: an optional spinning loader followed by the button label.
 */
internal class AuthButtonContent(
    private val showLoading: Boolean,
    private val resendEmail: Boolean,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showLoading) {
                // Endless rotation of the spinner icon
                val transition = rememberInfiniteTransition(label = "loading_dialog")
                // The angle runs linearly from 0 to 360 over 1000 ms with no delay and then
                // restarts, so at 250 ms the icon is turned 90 degrees.
                val rotation = transition.animateFloat(
                    initialValue = 0f,
                    targetValue = 360f,
                    animationSpec = infiniteRepeatable(tween(1000, 0, androidx.compose.animation.core.LinearEasing)),
                    label = "loading_dialog",
                )
                Icon(
                    painter = painterResource(R.drawable.ic_spinner),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotation.value),
                    tint = composebridge.colorOf(p1.w_2.h),
                )
            }
            // The spacer sits outside the `showLoading` check, so the label keeps an 8 dp leading
            // gap even when no spinner is drawn.
            Spacer(Modifier.width(8.dp))
            // `resendEmail` picks the label: true shows the resend-email string, false shows the
            // common continue string.
            Text(
                text = if (resendEmail) stringResource(R.string.auth_button_resend_email) else {
                    stringResource(R.string.common_button_continue)
                },
                color = composebridge.colorOf(p1.w_2.d),
            )
        }
    }

}
