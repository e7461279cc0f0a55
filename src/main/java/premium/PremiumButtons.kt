package premium

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import app.home3.DialogComposables
import app.home3.PremiumPlanLabel

/** Home's Pro button (app.home3.TopBarActions): the Pro badge (diamond and label) on a round button. */
@Composable
fun PremiumButton(onClick: () -> Unit) {
    Surface(onClick = onClick, shape = CircleShape, color = Color(0xFF6C3CE1)) {
        DialogComposables.secondaryLambda(currentComposer, 0)
    }
}

/**
 * Home's Pro button while a limited deal runs: on the deal's colour, the gift and the deal's countdown
 * (app.home3.PremiumPlanLabel); [onFinish] runs when the countdown is over.
 */
@Composable
fun PremiumCountdownButton(start: Long, duration: Long, color: Long, onClick: () -> Unit, onFinish: () -> Unit) {
    Surface(onClick = onClick, shape = CircleShape, color = Color(color.toULong())) {
        PremiumPlanLabel(start, duration, onFinish)()
    }
}
