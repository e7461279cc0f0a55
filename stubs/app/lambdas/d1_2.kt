// Stand-in for material3's R8-renamed IconButtonKt (under the renamer's app.lambdas package name, as n4 / v4_2):
// d(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults) = IconButton; a set
// defaults bit (2 enabled, 3 colors, 4 interaction source) leaves that argument at IconButton's own.
package app.lambdas

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composebridge.composeWith

object d1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, interactionSource: MutableInteractionSource?,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        IconButton(
            onClick = onClick,
            modifier = modifier ?: Modifier,
            enabled = if (defaults and 4 != 0) true else enabled,
            colors = if (defaults and 8 != 0 || colors == null) IconButtonDefaults.iconButtonColors() else colors,
            interactionSource = if (defaults and 16 != 0) null else interactionSource,
            content = content as @Composable () -> Unit,
        )
    }
}
