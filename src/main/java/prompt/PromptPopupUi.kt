/*
 * Draws the AI assistant's introduction as a full-width card with a title, a body text and a row
 * of two text buttons. Tapping a button calls the dismiss or try callback, and the callbacks'
 * return values are ignored.
 */
package prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R

/** The AI assistant's introduction under home's list: "try it" ([onTry]) or "later" ([onDismiss]). */
@Composable
fun PromptPopup(onDismiss: () -> Any?, onTry: () -> Any?, modifier: Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so a width the caller sets first takes
    // precedence.
    Card(modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(R.string.home_assistant_prompt_title), style = MaterialTheme.typography.titleMedium)
            Text(stringResource(R.string.home_assistant_prompt_body), style = MaterialTheme.typography.bodyMedium)
            // Later comes before try, from left to right, with no spacing between them.
            Row(Modifier.fillMaxWidth()) {
                TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.common_later)) }
                TextButton(onClick = { onTry() }) { Text(stringResource(R.string.home_assistant_prompt_try)) }
            }
        }
    }
}
