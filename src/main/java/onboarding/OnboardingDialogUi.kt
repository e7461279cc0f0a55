package onboarding

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home3.HomeUiState
import ixvelio.app.remove.R

/**
 * Home's onboarding dialog: asks which of home's use cases the user wants to start with; the choice is the
 * result ([onResult] with its id), closing the dialog any other way dismisses it.
 */
@Composable
fun HomeOnboardingDialog(state: HomeUiState, onDismiss: () -> Any?, onResult: (Any?) -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.common_close)) } },
        title = { Text(stringResource(R.string.home_onboarding_title)) },
        text = {
            Column {
                for (item in state.services.flatMap { it.items }) {
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onResult(item.id)
                                onDismiss()
                            }
                            .padding(vertical = 8.dp),
                    )
                }
            }
        },
    )
}
