/*
 * Applies flow values to the enhance activity's views, with one class serving several flows. The
 * kind given to the constructor chooses how each value is cast and used. Kinds 0 to 3 handle the
 * before image, the face options, the after-image path and the placeholder path; any other kind
 * treats the value as a Boolean busy flag. Because values are cast by kind, each collector must be
 * paired with a flow of the matching type, or emit throws ClassCastException.
 */
package app.enhance

import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import app.listener.IndexedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import java.io.File
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

internal class EnhanceUiCollector(
    private val activity: EnhanceImageActivity,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (kind) {

            0 -> {

                showBeforeImage(
                    value as String?
                )
            }

            1 -> {

                val selection =
                    value as FaceOptions

                val activity =
                    activity as EnhanceImageActivity

                activity.faceController
                    .setAdditionalFaces(
                        selection.faces
                    )

                activity.faceController
                    .requestModelBuild()

                // Every label is reset to ink600 first, undoing the ink400 grey set when no faces
                // are found.
                val textViews =
                    activity.textViews

                for (textView in textViews) {

                    textView.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            R.color.ink600
                        )
                    )
                }

                // An index of 0 leaves all labels visible and attaches no click listeners.
                if (selection.index != 0) {

                    val textCount =
                        activity.textViews.size

                    // Labels from index onward are hidden and retitled with 1-based numbers. With
                    // 4 labels and index 2, labels 2 and 3 are hidden and titled 3 and 4.
                    if (selection.index < textCount) {

                        for (i in selection.index until textCount) {

                            val textView =
                                activity.textViews[i]

                            textView.visibility =
                                View.GONE

                            textView.text =
                                activity.getString(
                                    R.string.editor_enhance_option_title,
                                    i + 1
                                )
                        }
                    }

                    // Each label, hidden ones included, gets a listener that carries its own
                    // position.
                    activity.textViews.forEachIndexed {
                            index,
                            textView ->

                        textView.setOnClickListener(
                            IndexedClickListener(
                                activity,
                                index,
                                1
                            )
                        )
                    }
                }
            }

            2 -> {

                val path =
                    value as String?

                if (path != null) {

                    // A non-null path enables Done and becomes the slider's after image; null
                    // changes nothing.
                    activity.binding.topBar
                        .setButtonDoneEnabled(true)

                    activity.binding.imageSlider
                        .setAfterImage(path, true)
                }
            }

            3 -> {

                val path =
                    value as String?

                if (path != null) {

                    // The same path serves as the slider's placeholder and as the face
                    // controller's original image, followed by a model rebuild.
                    activity.binding.imageSlider
                        .setPlaceholder(path)

                    activity.faceController
                        .setOriginalImage(path)

                    activity.faceController
                        .requestModelBuild()
                }
            }

            else -> {

                // A true value turns off both face selection and the Done button; false turns both
                // back on.
                val isSelectable =
                    value as Boolean

                val activity =
                    activity as EnhanceImageActivity

                activity.faceController
                    .setSelectable(
                        !isSelectable
                    )

                activity.binding.topBar
                    .setButtonDoneEnabled(
                        !isSelectable
                    )
            }
        }
    }

    suspend fun showBeforeImage(path: String?) {

        if (path == null) return

        val activity =
            activity as EnhanceImageActivity

        activity.binding.imageSlider
            .setBeforeImage(path)

        // delay suspends rather than blocks, so the thread stays free for the 100 ms between
        // setBeforeImage and setImageUri receiving the file's Uri.
        delay(100)

        activity.setImageUri(
            activity.binding.imageSlider,
            Uri.fromFile(
                File(path)
            )
        )
    }
}
