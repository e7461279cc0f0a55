/*
 * Saves the edited passport images. It shows a loading title, logs the save with the backdrop id
 * and cloth, and stores the current state in the exporter. It then runs SaveImagesTask on the IO
 * dispatcher and dismisses the loading dialog before showing the first result.
 */
package app.binding

import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import tracking.firebaseAnalytics

suspend fun saveTemplate(activity: NorviTraEditorActivity) {
    activity.showLoadingWithTitle()
    val state = activity.state
    val backdrop = state.backdrop
    val backdropId = backdrop?.id
    firebaseAnalytics().logEvent(
        "PASSPORT_MAKER_EDITOR_CLICK_SAVE",
        bundleOf(
            "background" to backdropId.toString(),
            "cloth" to state.cloth
        )
    )
    val viewModel = activity.exporter
    val template = activity.currentTemplate
    val uri = activity.intent?.data
    viewModel.savedSelections.add(state)
    val result = withContext(Dispatchers.IO, SaveImagesTask(viewModel, template, uri, state))
    activity.dismissLoadingDialog()
    // If the task returns an empty list, nothing is shown after loading ends. Otherwise only the
    // first result is shown.
    result.firstOrNull()?.also {
        activity.showSaveImageResult(it, EditorPickHandler(activity, 2)::invoke, PassportEditorAction(activity, 7)::invoke)
    }
}
