package app.popup

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity

/**
 * The video enhancer screen for a task (ServiceListUi.kt's createVideoEnhancerIntent, which its callers
 * name createEnhanceVideoIntent; that file is an R8 grab-bag kept out of the build). Whatever reads the task
 * from this intent uses the key "KEY_TASK".
 */
fun createEnhanceVideoIntent(context: Context, task: EnhanceVideoTask): Intent =
    Intent(context, VideoEnhancerActivity::class.java)
        .putExtra("KEY_TASK", task)
