/*
 * Sends the result of one launched screen back into the editor. The branch is picked from the
 * request code the handler was built with, not from anything in the result. Service, save,
 * add-text and template results act only through MainEditorActivity, its viewModel and the canvas
 * binding. Every other code is treated as a removed-background result.
 */
package app.editor

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.text.TextLayerView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.addtext.EditorTextStyle
import ixvelio.app.remove.screen.editor.customview.EditorGraphicView
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData

/**
 * Branch selectors matched against requestCode; any value outside 0 to 3 falls through to the
 * removed-image branch.
 */
private const val REQUEST_CODE_SERVICE = 0
private const val REQUEST_CODE_SAVE = 1
private const val REQUEST_CODE_OPEN_TEMPLATE = 2
private const val REQUEST_CODE_ADD_TEXT = 3

class ActivityResultHandler(
    val activity: MainEditorActivity,
    val requestCode: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (requestCode) {
            REQUEST_CODE_SERVICE -> {
                // Anything but RESULT_OK, including a cancel, clears the chosen service.
                if (result.resultCode != RESULT_OK) {
                    activity.viewModel.setSelectedService(null)
                } else {
                    // A missing service extra is passed on as null, while a missing uri skips
                    // applyResult entirely and leaves the state as it was.
                    val serviceName = result.data?.getStringExtra("service")
                    result.data?.getParcelableExtra<Uri>("uri")?.let { imageUri ->
                        activity.viewModel.applyResult(imageUri, serviceName)
                    }
                }
            }

            REQUEST_CODE_SAVE -> {
                if (result.resultCode == RESULT_OK) {
                    // The canvas is read only after the other screen reports success, so a
                    // cancelled save captures nothing.
                    activity.viewModel.onBitmapResult(activity.binding.canvasView.getBitmap())
                }
            }

            REQUEST_CODE_ADD_TEXT -> {
                if (result.resultCode == RESULT_OK) {
                    // A missing text extra becomes an empty string and a missing style becomes a
                    // default EditorTextStyle, whose id is then the one matched below.
                    val text = result.data?.getStringExtra("text_value").orEmpty()
                    val style = result.data?.getParcelableExtra<EditorTextStyle>("text_style")
                        ?: EditorTextStyle()
                    // The unchecked cast throws if the graphic view is of any other type.
                    val editorTextView =
                        activity.binding.canvasView.binding.graphicView as EditorGraphicView
                    // Reuse the text view that already carries this style, if any
                    val existing = editorTextView.views.firstOrNull { child ->
                        child is TextLayerView && child.editorTextStyle?.id == style.id
                    } as? TextLayerView
                    if (existing != null) {
                        // Empty text on an existing layer removes that layer alone.
                        if (text.isEmpty()) {
                            // The layer is removed from both the graphicViews list and the view
                            // hierarchy so the two stay in step.
                            editorTextView.graphicViews.remove(existing)
                            editorTextView.removeView(existing)
                        } else existing.setText(text, style)
                    } else {
                        // With no matching layer, a new centered, wrap-content layer is added,
                        // even when the text is empty.
                        TextLayerView(editorTextView.context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            ).apply {
                                gravity = Gravity.CENTER
                            }
                            id = View.generateViewId()
                            editorTextView.addGraphicView(this)
                            setText(text, style)
                        }
                    }
                }
            }

            REQUEST_CODE_OPEN_TEMPLATE -> {
                // A missing extra yields null and nothing is selected; a value that is not a
                // Template makes the cast throw.
                if (result.resultCode == RESULT_OK) {
                    (result.data?.getSerializableExtra("selectedTemplate") as Template?)
                        ?.let { template ->
                            activity.selectTemplate(template)
                        }
                }
            }

            else -> {
                val removedImageData =
                    result.data?.getParcelableExtra<RemovedImageData>("data")
                // The result code is not checked here: any result carrying a "data" extra stores
                // it and then opens the layer editor, and one without it clears the chosen
                // service.
                if (removedImageData != null) {
                    activity.viewModel.setRemovedImageData(removedImageData)
                    activity.openLayerEditor()
                } else {
                    activity.viewModel.setSelectedService(null)
                }
            }
        }
    }
}
