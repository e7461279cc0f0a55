package layers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A list's loading placeholder row (app.auth.MiscLambda1 kind 23 fills a list with them): a grey bar. */
val PlaceholderItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    Box(Modifier.fillMaxWidth().height(56.dp).padding(8.dp).background(Color(0xFFE0E0E0)))
}
