/*
 * Opens the editor preview for a stream URI carried by the activity's intent after importing it on
 * the IO dispatcher; a missing intent, URI or import result ends the job quietly.
 */
package app.home3

import android.content.Intent
import android.net.Uri
import app.compose.ScreenHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.media.internal.EditorLauncher
import ixvelio.app.remove.screen.home.HomeComposeActivity

class IntentUriHandlerJob(
    private val intent: Intent?,
    private val activity: HomeComposeActivity
) {
    suspend fun run() {
        val i = intent ?: return
        val uri = ScreenHelpers.sharedStreamUri(i) ?: return
        val targetUri = withContext(Dispatchers.IO, SharedImageImport(activity, uri)) as Uri? ?: return
        
        EditorLauncher.launch(activity, targetUri, "editor_preview", false)
        // Removing EXTRA_STREAM after launch keeps the same intent from being imported again on a
        // later run.
        i.removeExtra(Intent.EXTRA_STREAM)
    }
}
