package app.remove.support

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.EditorBottomBar
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView

/**
 * View binding of layout/activity_sky_wizard.xml (SkyWizardActivity), made by app/app/binding/ViewBindingFactory
 * kind 14: its views in the order that case passes them.
 */
class SkyWizardBinding(
    val root: ConstraintLayout,
    val back: ImageButton,
    val blockView: View,
    val bottomBar: EditorBottomBar,
    val btnRetry: TextView,
    val editorView: SkyWizardEditorView,
    val filterLayout: ConstraintLayout,
    val filterValue: TextView,
    val preview: ImageButton,
    val proPresetBanner: ProPresetBannerView,
    val redo: ImageButton,
    val rvBackground: EpoxyRecyclerView,
    val skyValue: TextView,
    val sliderFilter: Slider,
    val sliderSky: Slider,
    val tabLayout: TabLayout,
    val toolbar: Toolbar,
    val undo: ImageButton,
)
