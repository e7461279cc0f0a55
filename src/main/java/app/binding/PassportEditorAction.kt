/*
 * Maps an integer code to one editor step for NorviTraEditorActivity. invoke either returns an
 * object the caller uses (a PermissionHelper, or a backdrop or cloth list controller wired back to
 * the activity) or performs a side effect and returns Unit. The save path reads its inputs from
 * the activity and runs the export on the view model's IO coroutine.
 */
package app.binding

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.util.shouldShowPremium
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.backdrop.BackdropController
import ixvelio.app.remove.norvitra.screen.editor.cloth.ClothController
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class PassportEditorAction(
    val activity: NorviTraEditorActivity,
    val action: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Codes 0, 5 and 6 return their own value; all other codes fall through to return Unit,
        // and any code outside 0 to 6 opens the home screen.
        when (action) {
            0 -> return PermissionHelper(activity)
            1 -> activity.finish()
            2 -> {
                // While premium must be shown, saving is blocked and no analytics event is logged.
                if (shouldShowPremium()) {
                    activity.openPremium()
                } else {
                    val state = activity.state
                    val backdropUri = state.backdrop?.uri
                    val bundle = bundleOf(
                        "background" to backdropUri.toString(),
                        "cloth" to state.cloth
                    )
                    Firebase.analytics.logEvent("PASSPORT_MAKER_EDITOR_CLICK_SAVE", bundle)
                    val viewModel = activity.viewModel
                    val template = activity.currentTemplate
                    val uri = activity.intent?.data
                    // Launched in the view model's scope, so the export belongs to the view model
                    // rather than to this call; its returned list is not used here, and true
                    // selects gallery saving plus the 2x2 grid.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.exportPhotos(template, uri, state, true)
                    }
                }
            }
            3 -> activity.openPremium()
            4 -> activity.openPremium()
            5 -> {
                val controller: BaseListEpoxyController<ClothItem> = BackdropController()
                // The two controller branches differ only in the controller type and the index
                // passed to PassportEditorCallback: 0 here, 1 for clothes.
                controller.setCallback(PassportEditorCallback(activity, 0))
                return controller
            }
            6 -> {
                val controller: BaseListEpoxyController<ClothItem> = ClothController()
                controller.setCallback(PassportEditorCallback(activity, 1))
                return controller
            }
            else -> {
                val intent = Intent(
                    activity,
                    NorviTraHomeComposeActivity::class.java
                ).putExtra("KEY_FROM_ONBOARDING", false)
                activity.startActivity(intent)
                // Finishing after starting the home screen takes the editor off the back stack.
                activity.finish()
            }
        }
        return Unit
    }
}
