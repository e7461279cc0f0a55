/*
 * Routes an activity result back into RenraLixActivity, choosing the branch by the kind given at
 * construction rather than by anything in the result. Kind 0 rebuilds the activity's template with
 * the returned removed-image layers and opens the layer editor. Kind 1 opens the main editor with
 * both the source and result URIs. Any other kind turns the camera file into a selected asset.
 * Each branch does nothing when a needed extra, file or OK result code is absent.
 */
package app.renralix

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import media.MediaAsset
import app.media.MediaType
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.picker.ui.RenraLixActivity
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import templates.createLayersWithRemovedImage

/**
 * Handles the results of the activities started from the asset picker:
 * 0 = background removal for a template, 1 = feature tool, otherwise = camera.
 */
class PickerResultHandler(
    val ctx: RenraLixActivity,
    val kind: Int
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // This branch does not look at resultCode; it proceeds whenever both parcelable extras
            // are present.
            0 -> {
                val data = result.data?.getParcelableExtra<RemovedImageData>("data")
                val originalTemplate = ctx.intent.getParcelableExtra<Template>("template")
                if (data != null && originalTemplate != null) {
                    // copy keeps every other template field and replaces only concepts with the
                    // layers built from the removed image.
                    val template = originalTemplate.copy(
                        concepts = createLayersWithRemovedImage(data, originalTemplate)
                    )
                    // The explicit Parcelable cast selects the Parcelable overload of putExtra.
                    val intent = Intent(ctx, LayerEditorActivity::class.java)
                        .putExtra("data", template as android.os.Parcelable)
                        .putExtra("ARG_BACKGROUND_SELECTED", false)
                        .putExtra("ARG_BACKGROUND_STOCK_OPEN", false)
                    ctx.layerEditorLauncher.launch(intent)
                }
            }
            1 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The source URI comes from the picker view model, while the result supplies
                    // only the processed image URI.
                    val sourceUri = ctx.servicePickerViewModel.sourceUri
                    if (sourceUri != null) {
                        val resultUri = result.data?.getParcelableExtra<Uri>("uri")
                        if (resultUri != null) {
                            val isSampleImage = ctx.isSampleImage
                            val intent = Intent(ctx, MainEditorActivity::class.java)
                            intent.putExtra("uri", sourceUri)
                            intent.putExtra("service", "remove_background")
                            intent.putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                            intent.putExtra("result_uri", resultUri)
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val file = ctx.viewModel.cameraFile
                    if (file != null) {
                        // The URI is built from the cameraFile stored on the view model, not from
                        // the result intent.
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            // The asset id is the current time in milliseconds, so each camera
                            // shot gets a fresh id.
                            ctx.onAssetSelected(
                                MediaAsset(System.currentTimeMillis(), uri, null, null, null, MediaType.PHOTO, false)
                            )
                            val bundle = Bundle()
                            // An empty bundle is logged, so the event records only that a camera
                            // photo was picked.
                            Firebase.analytics.logEvent("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
        }
    }
}
