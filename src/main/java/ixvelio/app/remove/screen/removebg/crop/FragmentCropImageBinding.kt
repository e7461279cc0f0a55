/*
 * Inflates fragment_crop_image and finds the root layout and the four views the crop step uses.
 * Each lookup runs once here, so callers read the views as fields.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R

/** The views of fragment_crop_image that the crop step uses. */
class FragmentCropImageBinding(
    val root: LinearLayout,
    val cropImageView: CropImageView,
    val rvRatio: EpoxyRecyclerView,
    val btnClose: View,
    val btnDone: View,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentCropImageBinding {
            // attachToRoot is false, so the caller adds the root itself. The cast throws if the
            // layout's root is not a LinearLayout.
            val root = inflater.inflate(R.layout.fragment_crop_image, parent, false) as LinearLayout
            // A missing id makes findViewById return null, and these non-null parameters then
            // throw at construction.
            return FragmentCropImageBinding(
                root,
                root.findViewById(R.id.cropImageView),
                root.findViewById(R.id.rv_ratio),
                root.findViewById(R.id.btn_close),
                root.findViewById(R.id.btn_done),
            )
        }
    }
}
