/*
 * Starts HomeComposeActivity from any Context, always passing the premium flag and adding the
 * service name and URI extras only when they are non-null.
 */
package app.home3

import android.content.Context
import android.content.Intent
import android.net.Uri
import ixvelio.app.remove.screen.home.HomeComposeActivity

object HomeLauncher {
    fun launchHome(
        context: Context, 
        shouldOpenPremium: Boolean = false, 
        openService: String? = null, 
        uri: Uri? = null
    ) {
        val intent = Intent(context, HomeComposeActivity::class.java).apply {
            putExtra("bundle_should_open_premium", shouldOpenPremium)
            // A null service leaves the key absent rather than stored, so the activity finds no
            // open_service extra at all.
            if (openService != null) {
                putExtra("open_service", openService)
            }
            if (uri != null) {
                putExtra("bundle_uri", uri)
            }
        }
        context.startActivity(intent)
    }
}
