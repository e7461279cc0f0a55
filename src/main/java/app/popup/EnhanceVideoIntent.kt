package app.popup

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.network.model.EnhanceVideoTask

/**
 * The video enhancer screen for a task (ServiceListUi.kt's createVideoEnhancerIntent, which its callers
 * name createEnhanceVideoIntent; that file is an R8 grab-bag kept out of the build). Whatever reads the task
 * from this intent uses the key "KEY_TASK". Named by class so that callers don't need the screen's classes.
 */
fun createEnhanceVideoIntent(context: Context, task: EnhanceVideoTask): Intent =
    Intent().setClassName(context, "ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity")
        .putExtra("KEY_TASK", task)
