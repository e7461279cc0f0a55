package app.remove.support

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import android.view.LayoutInflater
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.SliderAlertView
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView

/**
 * View binding of layout/fragment_melvovan_remove_background_main_editor.xml (MelvoVanRemoveBackgroundMainEditorActivity),
 * made by app/app/binding/ViewBindingFactory kind 9: its views in the order that case passes them, named as the
 * screen reads them (back = toolbar, brush_size = sliderAlertView, minimap = minimapContainer, preview =
 * cbShowOriginal, save = btnDone, slider = sliderBrushSize, tab_layout = tabBrushMode, vSnapPad = rbEditor).
 */
class MelvoVanRemoveBackgroundBinding(
    val root: ConstraintLayout,
    val toolbar: ImageButton,
    val sliderAlertView: SliderAlertView,
    val minimapContainer: MiniMapImageView,
    val cbShowOriginal: ImageButton,
    val btnRedo: ImageButton,
    val btnDone: MaterialButton,
    val sliderBrushSize: Slider,
    val tabBrushMode: TabLayout,
    val btnUndo: ImageButton,
    val rbEditor: RemoveBackgroundEditorView,
) {
    /** The screen's square image frame: the mini map's (hidden until a stroke, square). */
    val imageContainer: View get() = minimapContainer

    companion object {
        /** ViewBindingFactory kind 9 inflates and binds it for the activity that owns [inflater]. */
        fun inflate(inflater: android.view.LayoutInflater): MelvoVanRemoveBackgroundBinding =
            app.binding.ViewBindingFactory(inflater.context, 9).invoke() as MelvoVanRemoveBackgroundBinding
    }
}
