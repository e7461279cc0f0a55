package ixvelio.app.remove.screen.account

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.account.AccountInfoContent

class AccountInfoActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole screen is Compose content, and it receives this activity.
        setContent {
            AccountInfoContent(this, 1).invoke(currentComposer, 0)
        }
    }
}
