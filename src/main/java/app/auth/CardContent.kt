/*
 * Lays out a card's two actions right-aligned in one padded, full-width row, with close before
 * continue, and each button only forwards its click to the lambda it was given.
 */
package app.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/**
 * A card's body (app.auth.AuthComposables' card, kind 5): its two actions side by side, [onClick] the
 * continue button and [onSecondary] the close one.
 */
internal class CardContent(private val kind: Int, private val onClick: () -> Unit, private val onSecondary: () -> Unit) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Arrangement.End pushes both buttons to the right edge, and the order they are emitted in
        // puts close to the left of continue.
        Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onSecondary) { Text(stringResource(R.string.common_close)) }
            // Button gives continue the filled style while TextButton leaves close as plain text,
            // so continue reads as the main action.
            Button(onClick = onClick) { Text(stringResource(R.string.common_button_continue)) }
        }
    }
}
