package ixvelio.app.remove.screen.login

import androidx.activity.ComponentActivity

/**
 * The sign-in screen (SettingClickListener kind 5 while signed out). Its content (app/auth: IndexedLambda's
 * handleAction, ObserveLoginStateCoroutine, CallbackDispatcher's viewModel) is still to be joined.
 */
class LoginActivity : ComponentActivity()
