/*
 * Fills a top bar row. While isVisible is false it shows a premium button, which is plain or, when
 * isCompact is true, has a countdown. The row always ends with a transparent circular button that
 * runs onTrailingAction.
 */
package app.home3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import premium.PremiumButton
import premium.PremiumCountdownButton

class TopBarActions(private val isVisible: kotlin.Boolean, private val isCompact: kotlin.Boolean, private val onNavigate: Function0<kotlin.Unit>, private val containerColor: Long, private val contentColor: Long, private val disabledColor: Long, private val onAction:  Function0<Unit>, private val onTrailingAction:  Function0<Unit>) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope:  RowScope): Unit {
        if (!isVisible){
            if (!isCompact){
                 PremiumButton(onClick = onNavigate)
            }else{
                // Only the countdown variant uses the three colors and onAction; both variants
                // navigate through onNavigate.
                PremiumCountdownButton(containerColor,contentColor,disabledColor,onNavigate,onAction)
            }
        }
        val color: Color = Color.Transparent
        // The icon content comes from DialogComposables.primaryLambda, called directly with the
        // current composer.
        Surface(onClick = onTrailingAction, shape = CircleShape, color = color, content = { DialogComposables.primaryLambda(androidx.compose.runtime.currentComposer, 0) })

    }

}
