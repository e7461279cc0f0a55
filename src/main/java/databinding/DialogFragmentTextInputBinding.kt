package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.screen.editor.addtext.OutlineEditText

/** View binding of dialog_fragment_text_input (the text screen), in the order EditorTextInputActivity builds it. */
class DialogFragmentTextInputBinding(
    val alignCenter: AppCompatImageView,
    val alignLayout: ConstraintLayout,
    val alignLeft: AppCompatImageView,
    val alignRight: AppCompatImageView,
    val btnDone: ImageView,
    val edtText: OutlineEditText,
    val lineHeightSlider: Slider,
    val rootView: ConstraintLayout,
    val rvColor: EpoxyRecyclerView,
    val rvFonts: EpoxyRecyclerView,
    val rvShadowColor: EpoxyRecyclerView,
    val rvStrokeColor: EpoxyRecyclerView,
    val shadowAngleSlider: Slider,
    val shadowBlurSlider: Slider,
    val shadowDistanceSlider: Slider,
    val shadowLayout: ScrollView,
    val shadowOpacitySlider: Slider,
    val spacingSlider: SnapSlider,
    val strokeLayout: ConstraintLayout,
    val strokeOpacitySlider: Slider,
    val strokeSizeSlider: Slider,
    val tabContent: FrameLayout,
    val tabLayout: TabLayout,
    val textBold: AppCompatImageView,
    val textItalic: AppCompatImageView,
    val textLayout: ConstraintLayout,
    val textOpacitySlider: Slider,
    val textStrikeThrough: AppCompatImageView,
    val textStyleContainer: LinearLayout,
    val textStyleTabLayout: TabLayout,
    val textUnderLine: AppCompatImageView,
)
