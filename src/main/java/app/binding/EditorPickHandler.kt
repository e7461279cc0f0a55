/*
 * Routes two-argument callbacks from the editor screen by `kind`. Kinds 0 and 1 apply a picked
 * backdrop or cloth by restarting a coroutine job held on the view model, then log the pick. Any
 * other kind opens the home screen with a save result and an optional service tag.
 */
package app.binding

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.home3.HomeLauncher
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import tracking.firebaseAnalytics

// Two-argument editor callbacks; `kind` selects the action.
class EditorPickHandler(
    private val activity: NorviTraEditorActivity,
    private val kind: Int
) : (Any?, Any?) -> Any {
    override fun invoke(value: Any?, arg: Any?): Any {
        when (kind) {
            0 -> {
                val item = value as ClothItem
                val viewModel = activity.viewModel
                // The previous backdrop job is cancelled before the new one starts, so after rapid
                // taps only the last picked backdrop is applied.
                viewModel.backdropJob?.cancel(null)
                viewModel.backdropJob = viewModel.viewModelScope.launch(block = BackdropSelectTask(viewModel, item))
                firebaseAnalytics().logEvent(
                    "PASSPORT_MAKER_EDITOR_CLICK_PICK_BACKDROP",
                    bundleOf("id" to item.id)
                )
            }
            1 -> {
                val item = value as ClothItem
                val viewModel = activity.viewModel
                // The same replace-the-job rule applies to cloth, so only the most recent pick
                // finishes.
                viewModel.clothJob?.cancel(null)
                viewModel.clothJob = viewModel.viewModelScope.launch(block = ClothSelectTask(viewModel, item))
                // Choosing ClothItem.NONE is logged under its own event without an id.
                if (item == ClothItem.NONE) {
                    firebaseAnalytics().logEvent("PASSPORT_MAKER_EDITOR_CLICK_PICK_NONE", Bundle())
                } else {
                    firebaseAnalytics().logEvent(
                        "PASSPORT_MAKER_EDITOR_CLICK_PICK_CLOTH",
                        bundleOf("cloth" to item.id)
                    )
                }
            }
            else -> {
                val result = value as SaveImageResult?
                val tag = arg as String?
                val data = result?.nonWatermarkUri
                HomeLauncher.launchHome(activity, openService = tag, uri = data)
            }
        }
        return Unit
    }
}
