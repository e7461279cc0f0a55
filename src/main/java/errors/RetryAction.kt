package errors

import app.ui.state2.ErrorAction

/** An error dialog's retry: the screen asks again for what failed (AiHairActivity.onErrorAction). */
object RetryAction : ErrorAction
