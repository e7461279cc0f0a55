/*
 * Holds reusable composable lambdas for the premium and home UI. They are a host that fetches a
 * view model, registers a disposable effect keyed on it and then draws HomeScreen, plus a selected
 * chip, white menu and close icons, a pro badge row and zero insets. Each lambda reads
 * currentComposer directly, so it can only be invoked inside a composition.
 */
package app.home3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.premium.DisposableEffectHandler as ViewModelEffect
import app.ui.theme.ChipStyles
import app.instrument.InstrumentUtils.insetsOf
import ixvelio.app.remove.R
import app.home2.HomeScreen
import vc.c_2 as PremiumViewModelProvider

object PremiumComposables {
    /**
     * The effect is remembered per view model, so a new effect object is created only when the
     * view model changes, which is also the key that restarts the DisposableEffect.
     */
    val homeScreenHost: @Composable () -> Unit = {
        val viewModel = PremiumViewModelProvider.a(currentComposer)
        val effect = remember(viewModel) { ViewModelEffect(viewModel, 1) }
        DisposableEffect(viewModel, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
        HomeScreen(null, null, currentComposer, 0)
    }

    val selectedChip: @Composable () -> Unit = {
        ChipStyles.chipContent(true, BannerComposables.primaryLambda, currentComposer, 54, 0)
    }

    val menuIcon: @Composable () -> Unit = {
        Icon(
            com.facebook.appevents.g_2.p(R.drawable.ic_menu, currentComposer, 6),
            null,
            Modifier.size(24.dp),
            Color.White
        )
    }

    /**
     * Shows the diamond image at 20 dp, then the pro plan label 7 dp further right in white
     * titleSmall text, vertically centred in a padded row.
     */
    val proBadge: @Composable () -> Unit = {
        Row(
            Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                com.facebook.appevents.g_2.p(R.drawable.ic_diamond_magic_fill, currentComposer, 6),
                null,
                Modifier.size(20.dp)
            )
            Text(
                com.facebook.appevents.i_2.J(R.string.premium_plan_label_pro, currentComposer),
                Modifier.padding(start = 7.dp),
                color = Color.White,
                style = MaterialTheme.typography.titleSmall
            )
        }
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(
            com.facebook.appevents.g_2.p(R.drawable.ic_close, currentComposer, 6),
            null,
            Modifier.padding(4.dp),
            Color.White
        )
    }

    /**
     * Draws the same close icon as closeIcon, with identical padding and tint.
     */
    val alternateCloseIcon: @Composable () -> Unit = {
        Icon(
            com.facebook.appevents.g_2.p(R.drawable.ic_close, currentComposer, 6),
            null,
            Modifier.padding(4.dp),
            Color.White
        )
    }

    /**
     * Produces insets of zero through insetsOf.
     */
    val zeroInsets = @Composable { insetsOf(0f) }
}
