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
        /** Cut to build early: ViewBindingFactory kind 9, until that merged class compiles. */
        fun inflate(inflater: LayoutInflater): MelvoVanRemoveBackgroundBinding {
            val view = inflater.inflate(R.layout.fragment_melvovan_remove_background_main_editor, null, false)
            return MelvoVanRemoveBackgroundBinding(
                view as ConstraintLayout,
                view.findViewById(R.id.back),
                view.findViewById(R.id.brush_size),
                view.findViewById(R.id.minimap),
                view.findViewById(R.id.preview),
                view.findViewById(R.id.redo),
                view.findViewById(R.id.save),
                view.findViewById(R.id.slider),
                view.findViewById(R.id.tab_layout),
                view.findViewById(R.id.undo),
                view.findViewById(R.id.vSnapPad),
            )
        }
    }
}
