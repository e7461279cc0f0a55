package app.remove.support

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.canhub.cropper.CropImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.screen.crop.CropMenuView

/**
 * View binding of layout/activity_crop.xml (CropActivity), made by app/app/binding/ViewBindingFactory kind 12
 * in this order; fields named as StateCallbackAdapter kind 21 reads them (the options menu cropMenu, the top
 * bar topBar).
 */
class CropBinding(
    val root: ConstraintLayout,
    val bottomBar: EditorBottomBar,
    val cropImageView: CropImageView,
    val cropMenu: CropMenuView,
    val menuLayout: FrameLayout,
    val topBar: EditorTopAppBar,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): CropBinding {
            val view = inflater.inflate(R.layout.activity_crop, null, false)
            return CropBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.bottom_bar),
                view.findViewById(R.id.crop_image_view),
                view.findViewById(R.id.menu_crop),
                view.findViewById(R.id.menu_layout),
                view.findViewById(R.id.topAppBar),
            )
        }
    }
}
