/*
 * Holds four small auth UI pieces in one class, and `kind` picks which one `invoke` draws.
 * `payload` and `onClick` are untyped and are cast to a different type in each branch, so each
 * caller must pass values that match the branch its `kind` selects. Kind 0 is a top bar with a
 * fixed title, kind 1 is a clear icon for a text field, kind 2 is a top bar with a state-driven
 * title over a divider, and any other value is a padded card.
 */
package app.auth

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.ClearClickAction
import components.StateTitleContent
import theme.AppColors

/**
 * `kind` 0 needs a `Modifier` payload, 1 a `String` payload with a `(String) -> Unit` click, 2 a
 * `MutableState` payload, and any other value two `() -> Unit` functions.
 */
internal class AuthComposables(private val payload: Any?, private val onClick: Function<*>, private val kind: Int) {

    /**
     * The two arguments are handed on in swapped order, so the first lambda becomes `onClick` and
     * the second becomes `payload`, with kind fixed at 3 to reach the card branch.
     */
    constructor(onClick: () -> Unit, payload: () -> Unit) : this(payload, onClick, 3)

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // `payload` becomes the top bar's modifier, and the back icon is built with
                // `NavigationIconContent` variant 2.
                TopAppBar(
                    title = AuthComposableSingletons.topBarTitle,
                    modifier = payload as Modifier,
                    navigationIcon = { NavigationIconContent(onClick as () -> Unit, 2)() },
                )
            }
            1 -> {
                // Clear icon, shown only while the text is not empty
                if ((payload as String).isNotEmpty()) {
                    val onValueChange = onClick as (String) -> Unit
                    // Keying `remember` on the callback builds a new `ClearClickAction` only when
                    // the caller passes a different function; recompositions with the same text
                    // keep the same click handler.
                    val onClear = remember(onValueChange) { ClearClickAction(1, onValueChange) }
                    // The empty content description means accessibility services get no label for
                    // this icon.
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .clickable(onClick = onClear),
                        tint = composebridge.colorOf(p1.w_2.c),
                    )
                }
            }
            2 -> {
                // The title reads the `MutableState` through `StateTitleContent`, so the bar
                // redraws when that state changes, and the divider sits directly under it.
                Column {
                    TopAppBar(
                        title = { StateTitleContent(payload as MutableState<*>, 1)() },
                        navigationIcon = { NavigationIconContent(onClick as () -> Unit, 4)() },
                    )
                    HorizontalDivider(color = AppColors.dividerColor)
                }
            }
            else -> {
                // The card's container colour uses the same colour key as the button label in
                // `AuthButtonContent`.
                Card(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    colors = CardDefaults.cardColors(containerColor = composebridge.colorOf(p1.w_2.d)),
                ) {
                    // Both lambdas go to `CardContent` variant 5, which is then drawn inside the
                    // card's column scope.
                    CardContent(5, onClick as () -> Unit, payload as () -> Unit)(this)
                }
            }
        }
    }

}
