/*
 * Compose activity for account details: onCreate sets its content to AccountInfoContent, built
 * with this activity and the value 1 and invoked directly with the current composer. The Koin view
 * model is created on first access.
 */
package ixvelio.app.remove.screen.account

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.account.AccountInfoContent
import app.account.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountInfoActivity : ComponentActivity() {
    /** The account's profile and subscription, read by the screen's content (com.bumptech.glide.f_2.b). */
    val viewModel: AccountViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AccountInfoContent(this, 1).invoke(currentComposer, 0)
        }
    }
}
