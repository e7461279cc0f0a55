package ixvelio.app.remove.screen.picker

import ixvelio.app.remove.screen.picker.PhotoSelectionGuideSheet.Companion.show as showPhotoSelectionGuide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShowDelayedDialogCoroutine(val activity: ImagePickerActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits half a second before showing the guide. If the scope is cancelled during the wait,
        // the guide is never shown.
        delay(500L)
        val featureName = activity.featureName
        val fragmentManager = activity.supportFragmentManager
        showPhotoSelectionGuide(fragmentManager, featureName)
    }
}
