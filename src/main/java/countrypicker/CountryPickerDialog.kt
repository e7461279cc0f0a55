/*
 * Shows the given country names as a scrolling list inside an alert dialog, and hands the tapped
 * name to onCountrySelected; the dialog has no buttons.
 */
package countrypicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ixvelio.app.remove.R
import norvitra.home.CountryClickAction

/**
 * The passport maker's country choice (ScreenHelpers.PassportHomeScreen): the template countries
 * listed; a tap hands the country on. It stays until one is picked.
 */
@Composable
fun CountryPickerDialog(countries: List<String>, onCountrySelected: (String) -> Unit) {
    // onDismissRequest does nothing, so back presses and outside taps leave it open; it goes away
    // only when the caller stops composing it, for example after a pick.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        title = { Text(text = stringResource(R.string.search_country)) },
        text = {
            LazyColumn(modifier = Modifier.heightIn(max = 400.dp)) {
                // Each name becomes one full-width row with CountryClickAction as its click
                // handler; heightIn caps the list at 400dp, so long lists scroll.
                items(countries) { country ->
                    Text(
                        text = country,
                        modifier = Modifier.fillMaxWidth().clickable(onClick = CountryClickAction(country, onCountrySelected)).padding(vertical = 12.dp)
                    )
                }
            }
        }
    )
}
