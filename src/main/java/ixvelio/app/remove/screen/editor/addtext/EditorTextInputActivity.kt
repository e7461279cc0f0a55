/*
 * An activity for editing a text layer: it inflates a text-input layout, looks up every required
 * child view and packs them into a binding, then fills the edit field from the intent. Each
 * slider, style button, tab bar and color or font list is handed to a small listener or Epoxy
 * controller object, built with this activity and an integer that picks its behaviour. Color picks
 * come back through a fragment result under the key "color_picker" and are passed to the view
 * model. Setup must finish before the two collectors start at the end of onCreate, since they work
 * on the bound views and controllers.
 */
package ixvelio.app.remove.screen.editor.addtext

import android.os.Bundle
import app.dialog.WindowInsetsListener
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import colorpicker.ColorPickerDialog
import colorpicker.ColorPickerResultListener
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import ixvelio.app.remove.screen.aihair.CallbackDispatcher
import com.google.android.material.tabs.TabLayout
import databinding.DialogFragmentTextInputBinding
import app.view.DisplayUtils
import kotlinx.coroutines.launch
import ix.launchWithLifecycle
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.editor.addtext.input.ColorPickerCallback
import ixvelio.app.remove.screen.editor.addtext.input.TextColorEpoxyController
import ixvelio.app.remove.customview.slider.SnapSlider
import app.viewmodel.ViewModelSupplier

class EditorTextInputActivity : AppCompatActivity(), ColorPickerCallback {
    /**
     * Built on first access with no locking, so it must only be read from the main thread; the
     * supplier's result is cast, and a different view model type throws ClassCastException.
     */
    val viewModel: EditorTextInputViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelSupplier(this, 19)() as EditorTextInputViewModel }
    /**
     * The three color controllers come from one provider, told apart by 0, 1 and 2, and go to the
     * text, stroke and shadow color lists in onCreate.
     */
    val textColorController: TextColorEpoxyController by lazy(TextColorControllerProvider(this, 0))
    val strokeColorController: TextColorEpoxyController by lazy(TextColorControllerProvider(this, 1))
    val shadowColorController: TextColorEpoxyController by lazy(TextColorControllerProvider(this, 2))
    val fontController by lazy {
        FontEpoxyController()
    }

    /**
     * Set in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFragmentTextInputBinding
    var selectedIndex = 0
    /**
     * The result listener is registered before the dialog is shown, so the picked color is not
     * missed; with this activity as lifecycle owner, results are delivered only while it is at
     * least started, and registering again replaces the old listener for that key.
     */
    override fun showColorPicker() {
        val fragmentManager = supportFragmentManager
        fragmentManager.setFragmentResultListener(
            "color_picker",
            this,
            ColorPickerResultListener(0, ColorPickedHandler(this, 0))
        )
        ColorPickerDialog().show(
            fragmentManager,
            null
        )
    }
    override fun resetColor() {

    }
    /**
     * The color string is forwarded unchanged.
     */
    override fun onColorPicked(color: String) {
        viewModel.updateColor(color)
    }

    companion object {
        /**
         * Shared by every instance of this activity; while it stays 0 the bottom-inset block in
         * onCreate is skipped.
         */
        @JvmField
        var bottomInsetPx: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, so insets have to be handled here, which is why
        // tabContent gets its own insets listener.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Inflated without a parent; the root is later cast to ConstraintLayout and becomes the
        // content view.
        val view = layoutInflater.inflate(R.layout.dialog_fragment_text_input, null, false)

        // Looks up a required child view and fails with the view's resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T {
            // Because T is erased, this cast checks nothing; a view of the wrong class only fails
            // where the caller uses it as T.
            val found: View? = q0.K(id, view)
            @Suppress("UNCHECKED_CAST")
            return found as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val alignCenter = findRequiredView<AppCompatImageView>(R.id.align_center)
        val alignLayout = findRequiredView<ConstraintLayout>(R.id.align_layout)
        val alignLeft = findRequiredView<AppCompatImageView>(R.id.align_left)
        val alignRight = findRequiredView<AppCompatImageView>(R.id.align_right)
        val btnDone = findRequiredView<ImageView>(R.id.btn_done)
        // The result is discarded, but the lookup still makes a layout that lacks this id fail at
        // startup.
        findRequiredView<LinearLayout>(R.id.container_color)
        val edtText = findRequiredView<OutlineEditText>(R.id.edt_text)
        val lineHeightSlider = findRequiredView<Slider>(R.id.line_height_slider)
        findRequiredView<TextView>(R.id.line_height_title)
        findRequiredView<ConstraintLayout>(R.id.ll_bottom_list)
        val rootLayout = view as ConstraintLayout
        val rvColor = findRequiredView<EpoxyRecyclerView>(R.id.rv_color)
        val rvFonts = findRequiredView<EpoxyRecyclerView>(R.id.rv_fonts)
        val rvShadowColor = findRequiredView<EpoxyRecyclerView>(R.id.rv_shadow_color)
        val rvStrokeColor = findRequiredView<EpoxyRecyclerView>(R.id.rv_stroke_color)
        val shadowAngleSlider = findRequiredView<Slider>(R.id.shadow_angle_slider)
        findRequiredView<TextView>(R.id.shadow_angle_slider_title)
        val shadowBlurSlider = findRequiredView<Slider>(R.id.shadow_blur_slider)
        findRequiredView<TextView>(R.id.shadow_blur_slider_title)
        val shadowDistanceSlider = findRequiredView<Slider>(R.id.shadow_distance_slider)
        findRequiredView<TextView>(R.id.shadow_distance_slider_title)
        val shadowLayout = findRequiredView<ScrollView>(R.id.shadow_layout)
        val shadowOpacitySlider = findRequiredView<Slider>(R.id.shadow_opacity_slider)
        findRequiredView<TextView>(R.id.shadow_opacity_slider_title)
        val spacingSlider = findRequiredView<SnapSlider>(R.id.spacing_slider)
        findRequiredView<TextView>(R.id.spacing_slider_title)
        val strokeLayout = findRequiredView<ConstraintLayout>(R.id.stroke_layout)
        val strokeOpacitySlider = findRequiredView<Slider>(R.id.stroke_opacity_slider)
        findRequiredView<TextView>(R.id.stroke_opacity_slider_title)
        val strokeSizeSlider = findRequiredView<Slider>(R.id.stroke_size_slider)
        findRequiredView<TextView>(R.id.stroke_size_slider_title)
        val tabContent = findRequiredView<FrameLayout>(R.id.tab_content)
        val tabLayout = findRequiredView<TabLayout>(R.id.tabLayout)
        val textBold = findRequiredView<AppCompatImageView>(R.id.text_bold)
        val textItalic = findRequiredView<AppCompatImageView>(R.id.text_italic)
        val textLayout = findRequiredView<ConstraintLayout>(R.id.text_layout)
        val textOpacitySlider = findRequiredView<Slider>(R.id.text_opacity_slider)
        findRequiredView<TextView>(R.id.text_opacity_slider_title)
        val textStrikeThrough = findRequiredView<AppCompatImageView>(R.id.text_strike_through)
        val textStyleContainer = findRequiredView<LinearLayout>(R.id.text_style_container)
        val textStyleTabLayout = findRequiredView<TabLayout>(R.id.text_style_tab_layout)
        val textUnderLine = findRequiredView<AppCompatImageView>(R.id.text_under_line)

        // Arguments are positional and must follow the binding constructor's parameter order
        // exactly.
        binding = DialogFragmentTextInputBinding(
            alignCenter, alignLayout, alignLeft, alignRight,
            btnDone, edtText, lineHeightSlider, rootLayout, rvColor,
            rvFonts, rvShadowColor, rvStrokeColor, shadowAngleSlider, shadowBlurSlider,
            shadowDistanceSlider, shadowLayout, shadowOpacitySlider, spacingSlider,
            strokeLayout, strokeOpacitySlider, strokeSizeSlider, tabContent,
            tabLayout, textBold, textItalic, textLayout,
            textOpacitySlider, textStrikeThrough, textStyleContainer, textStyleTabLayout,
            textUnderLine
        )
        setContentView(rootLayout)

        val initialText = intent.getStringExtra("text_value")
        // A missing "text_value" extra gives an empty field; the selection below puts the cursor
        // after the last character, for example at 5 for "Hello" and at 0 when there is no text.
        binding.edtText.setText(initialText ?: "")
        binding.edtText.setSelection((intent.getStringExtra("text_value") ?: "").length)

        binding.rvColor.setController(
            textColorController
        )
        binding.rvColor.setItemSpacingDp(8)
        // Example: with an inset of 48 px, tabContent becomes 16 dp converted to pixels plus 48 px
        // high, and the style container is shown.
        if (bottomInsetPx > 0) {
            binding.textStyleContainer.visibility = View.VISIBLE
            val params = binding.tabContent.layoutParams as ConstraintLayout.LayoutParams
            params.height = DisplayUtils.dpToPx(16f) + bottomInsetPx
            binding.tabContent.layoutParams = params
        }
        val rootView = binding.rootView
        val wowListener = KeyboardLayoutListener(rootView, this)
        // Runs on every layout pass of the root view.
        rootView.viewTreeObserver.addOnGlobalLayoutListener(wowListener)
        binding.tabContent.setOnApplyWindowInsetsListener(WindowInsetsListener(this, 1))
        // Added before the initial tab is chosen, so choosing it below goes through this listener;
        // tab 0 is already selected by default, so position 0 is reported as a reselection.
        binding.tabLayout.addOnTabSelectedListener(ToolVisibilityListener(this, 0))

        // An out-of-range position makes getTabAt return null, and then no tab is changed.
        binding.tabLayout.getTabAt(intent.getIntExtra("tab_position", 0))?.select()

        fontController.setCallbacks(FontCallbacks(this))
        // Four columns per row, scrolling vertically.
        val gridLayoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rvFonts.layoutManager = gridLayoutManager
        binding.rvFonts.setItemSpacingDp(8)
        binding.rvFonts.setController(fontController)



        //style tab listener

        binding.textStyleTabLayout.addOnTabSelectedListener(ToolVisibilityListener(this, 1))


        // Each slider gets its own change-listener code from 0 to 8; the code alone decides which
        // setting the listener changes, so codes must stay unique.
        binding.spacingSlider.addOnChangeListener(EditorTextChangeListener(this,3))
        // The line height slider's label text is produced by this formatter.
        binding.lineHeightSlider.setLabelFormatter(CallbackDispatcher(1))
        binding.lineHeightSlider.addOnChangeListener(EditorTextChangeListener(this,1))



        // Click codes 0 to 7 are each used once across the alignment, style and done buttons.
        binding.alignLeft.setOnClickListener(EditorTextClickListener(this,0))
        binding.alignRight.setOnClickListener(EditorTextClickListener(this,1))
        binding.alignCenter.setOnClickListener(EditorTextClickListener(this,2))
        binding.textOpacitySlider.addOnChangeListener(EditorTextChangeListener(this,2))


        binding.textBold.setOnClickListener(EditorTextClickListener(this,3))
        binding.textItalic.setOnClickListener(EditorTextClickListener(this,4))
        binding.textUnderLine.setOnClickListener(EditorTextClickListener(this,5))
        binding.textStrikeThrough.setOnClickListener(EditorTextClickListener(this,7))

        binding.rvStrokeColor.setItemSpacingDp(8)
        binding.rvStrokeColor.setController(strokeColorController)
        binding.strokeOpacitySlider.addOnChangeListener(EditorTextChangeListener(this,4))
        binding.strokeSizeSlider.addOnChangeListener(EditorTextChangeListener(this,5))

        //shadow tab controller

        binding.rvShadowColor.setItemSpacingDp(8)
        binding.rvShadowColor.setController(shadowColorController)
        binding.shadowOpacitySlider.addOnChangeListener(EditorTextChangeListener(this,6))

        //shadow tab listener

        binding.shadowBlurSlider.addOnChangeListener(EditorTextChangeListener(this,7))
        binding.shadowAngleSlider.addOnChangeListener(EditorTextChangeListener(this,8))
        binding.shadowDistanceSlider.addOnChangeListener(EditorTextChangeListener(this,0))


        // Focusing the input is only requested when the screen opens on the first tab; the
        // coroutine is cancelled along with lifecycleScope when the activity is destroyed.
        if (intent.getIntExtra("tab_position", 0) == 0) {
            lifecycleScope.launch { FocusInputCoroutine(this@EditorTextInputActivity).run() }
        }
        // The done button shares the click listener type, using code 6.
        binding.btnDone.setOnClickListener(EditorTextClickListener(this,6))



        // Both collectors start last, once every view, listener and controller they update is in
        // place.
        launchWithLifecycle { UiStateCollector(this@EditorTextInputActivity).run() }
        launchWithLifecycle { FontsCollector(this@EditorTextInputActivity).run() }
    }










}
