/*
 * Turns the passport background-removal screen's callbacks into actions. Each instance is fixed to
 * one kind, and invoke reads the value only for kinds 4 to 6. Continuing hands the cut-out's URI
 * and the screen's own template extra to the editor.
 */
package passportremovebg

import android.content.Intent
import android.view.View
import app.ui.state2.ErrorState
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

/**
 * The passport background-removal screen's handlers: 0 close, 1 continue to the editor with the cut-out,
 * 2 back (another photo), 3 unlock (the premium screen), 4 the cut-out shown, 5 the loading shown or hidden,
 * 6 an error event shown.
 */
class RemoveBackgroundActions(
    private val activity: NorviTraRemoveBackgroundActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 2 -> activity.finish()
            1 -> {
                // Nothing happens until the view model holds a cut-out.
                val image = activity.passportRemovedImage() ?: return
                activity.startActivity(
                    Intent(activity, NorviTraEditorActivity::class.java)
                        .setData(image.objectUri)
                        .putExtra("template", activity.intent.getParcelableExtra<android.os.Parcelable>("template"))
                )
            }
            3 -> activity.startActivity(Intent(activity, ixvelio.app.remove.screen.premium.PremiumPlanActivity::class.java))
            4 -> {
                // A null value keeps the current preview, and the continue button appears only
                // once a cut-out is shown.
                val image = value as NorviTraRemovedImageData? ?: return
                activity.binding.lottieScanPreview.setImageBitmap(android.graphics.BitmapFactory.decodeFile(image.objectUri.path))
                activity.binding.btnContinue.visibility = View.VISIBLE
            }
            // Only a Boolean true shows the dialog; any other value hides it.
            5 -> if (value == true) activity.showLoadingDialog("", false) else activity.dismissLoadingDialog()
            6 -> activity.handleErrorState(value as ErrorState)
        }
    }
}

/**
 * Casts the screen's view model, so any other view model type throws.
 */
private fun NorviTraRemoveBackgroundActivity.passportRemovedImage(): NorviTraRemovedImageData? =
    (viewModel as NorviTraViewModel).removedImage.value
