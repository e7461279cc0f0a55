package app.remove.support

import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.MiniMapImageView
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
    val sliderAlertView: View,
    val minimapContainer: MiniMapImageView,
    val cbShowOriginal: ImageButton,
    val btnRedo: ImageButton,
    val btnDone: MaterialButton,
    val sliderBrushSize: Slider,
    val tabBrushMode: TabLayout,
    val btnUndo: ImageButton,
    val rbEditor: RemoveBackgroundEditorView,
)
