// Stand-in for WorkManager's CommandHandler (R8 moved into seltenex): a command intent names its work by the work spec id
// and generation extras.
package seltenex

import android.content.Intent
import app.home2.WorkGenerationalId

object DelayMetCommands {
    @JvmStatic
    fun putWorkGenerationalId(intent: Intent, id: WorkGenerationalId): Intent =
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId).putExtra("KEY_WORKSPEC_GENERATION", id.generation)
}
