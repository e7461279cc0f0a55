package app.auth

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ixvelio.app.remove.R

/** The email sign-in screen's fixed composables (app.auth.AuthComposables kind 0): its top bar's title. */
internal object AuthComposableSingletons {
    val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.auth_title_sign_in_email)) }
}
