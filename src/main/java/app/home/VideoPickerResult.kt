package app.home

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The video picker's answer to BaseActivity.openVideoEnhancer: the picker returns the editor
 * intent it was given as NEXT_INTENT, now carrying the picked video, and it is started here. A
 * cancelled pick starts nothing.
 */
class VideoPickerResult(private val activity: BaseActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        result.data?.let { activity.startActivity(it) }
    }
}
