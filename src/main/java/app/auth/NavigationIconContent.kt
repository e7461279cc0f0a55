package app.auth

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ixvelio.app.remove.R

/** A top bar's back button (app.auth.AuthComposables kinds 0 and 2 pass kinds 2 and 4): the back arrow, calling [onClick]. */
internal class NavigationIconContent(private val onClick: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = onClick) {
            Icon(painterResource(R.drawable.ic_baseline_arrow_back_24), contentDescription = null)
        }
    }
}
