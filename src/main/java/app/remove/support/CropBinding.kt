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
        /** ViewBindingFactory kind 12 inflates and binds it for the activity that owns [inflater]. */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater): CropBinding =
            app.binding.ViewBindingFactory(inflater.context, 12).invoke() as CropBinding
    }
}
