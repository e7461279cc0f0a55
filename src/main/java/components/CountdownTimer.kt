package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.delay
import widgets.formatCountdown

/**
 * The time left until [start] + [duration] (ms), as H:MM:SS, counted down each second; [onFinish] runs once
 * it reaches zero (the limited deal's countdown on home's Pro button, see app.home3.PremiumPlanLabel).
 * Java reaches it under this name (app.home3.ProgressComposable, its restart lambda).
 */
@JvmName("CountdownTimer")
@Composable
fun CountdownTimer(start: Long, duration: Long, modifier: Modifier = Modifier, style: TextStyle, color: Color, onFinish: () -> Unit) {
    var remaining by remember(start, duration) { mutableLongStateOf(start + duration - System.currentTimeMillis()) }
    LaunchedEffect(start, duration) {
        while (remaining > 0) {
            delay(1000L)
            remaining = start + duration - System.currentTimeMillis()
        }
        onFinish()
    }
    Text(formatCountdown(remaining), modifier, color = color, style = style)
}
