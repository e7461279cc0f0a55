/*
 * Provides five composable content blocks as instances of one class, each picked by a kind number.
 * Each call expects a Composer as p1 and the changed flags as p2; any other types make the casts
 * throw. Every branch first checks whether it may skip, then draws its icon. Kind 3 draws nothing.
 */
package app.renralix

import androidx.compose.foundation.Image
import composebridge.Box
import androidx.compose.foundation.layout.size
import composebridge.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * Kinds 0 to 3 each have their own branch, and every other value, such as 4 or 7, draws the small
 * close icon.
 */
internal class PickerIconContent(private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // Skips only when the low two bits of p2 equal 2 and the composer is skipping.
                // Flags of 3 or 0 always draw.
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                } else {
                    // Same ic_close icon that kind 2 draws.
                    Icon(
                        painter = painterResource(R.drawable.ic_close, composer),
                        contentDescription = null,
                        composer = composer,
                    )
                }
            }

            1 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                } else {
                    // A centred box holding the expand image at a fixed 12dp.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center, composer = composer,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_asset_picker_item_expand),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp)
                        )
                    }
                    return
                }
            }

            2 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_close, composer),
                        contentDescription = null,
                        composer = composer,
                    )
                }
            }

            // Draws nothing either way; the check only decides whether the group is skipped.
            3 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                } else {
                    return
                }
            }

            else -> {
                val composer = p1 as Composer
                if ((p2 as Int and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                } else {
                    // Color.Unspecified leaves the drawable's own colors untinted, at a fixed
                    // 12dp.
                    Icon(
                        painter = painterResource(R.drawable.ic_asset_pick_close_small, composer),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Color.Unspecified,
                        composer = composer,
                    )
                    return Unit
                }
            }
        }
    }

    /**
     * Shared instances, one per kind; CloseIconButton and CloseIconPlain render the same icon.
     */
    companion object {
        val CloseIconButton = PickerIconContent(0)
        val ExpandIconItem = PickerIconContent(1)
        val CloseIconPlain = PickerIconContent(2)
        val EmptyContent = PickerIconContent(3)
        val SmallCloseIcon = PickerIconContent(4)
    }
}
