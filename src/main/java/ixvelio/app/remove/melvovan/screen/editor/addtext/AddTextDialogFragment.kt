/*
 * Shows a full-screen dialog in which the user types text, picks a TextItem style, sets its
 * alignment and size, and sends the result back to the caller. onCreateView builds the binding
 * that every other method reads through binding and editText. onViewCreated wires the views to
 * AddTextClickHandler instances and fills a short style row and a four-column grid of all styles;
 * the handler then calls back into applyStyle, applyGravity and disableEditing. selectedStyle is
 * the shared state: applyStyle replaces it, and the done handler copies it with the current text,
 * size and gravity. Two bottom panels take turns, a keyboard panel while editing and a style list
 * after disableEditing.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.y2_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import kotlin.math.min

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import args.ArgumentFactory

import bindings.LayoutBinding

import app.video.slider.SliderChangeListener

import colors.withAlpha

import app.skin.SliderTouchListener

import keyboard.hideKeyboard
import keyboard.showKeyboard

import textstyle.applyTextStyle
import textstyle.setTextFont

import extensions.setDebouncedClickListener

import ixvelio.app.remove.R
import ixvelio.app.remove.screen.photocollage.bottommenu.layout.ComponentProvider
import ixvelio.app.remove.screen.video.picker.PickerCallback
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextDialogFragment : DialogFragment() {

    /**
     * Built once on first access. It must hold at least one item, because the default of
     * selectedStyle calls first() on it as soon as the fragment is constructed.
     */
    val styleList: List<TextItem> by lazy(ComponentProvider<List<TextItem>>(7) as () -> List<TextItem>)

    private val controller: AddTextController by lazy(ComponentProvider<AddTextController>(8) as () -> AddTextController)

    private val allStyleController: AddTextAllStyleController by lazy(
        ComponentProvider<AddTextAllStyleController>(9) as () -> AddTextAllStyleController
    )

    /**
     * Read through ArgumentFactory under the key "open_all_style", false when absent; true makes
     * onViewCreated open on the style list instead of the keyboard.
     */
    private val openAllStyle: Boolean by ArgumentFactory.argument(false, "open_all_style")

    /**
     * The default is the first style with empty text and size 40. applyStyle assigns this property
     * and the done handler copies it, so both lists and the result share this one value.
     */
    var selectedStyle: TextItem by ArgumentFactory.argument(
        styleList.first().copy(text = "", textSize = 40f),
        "text_style"
    )

    /**
     * Assigned only in onCreateView; reading it earlier, directly or through editText, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBinding

    /**
     * Cast again on each access rather than stored, so it always follows the current binding.
     */
    val editText: EditText
        get() = binding.edtText as EditText

    /**
     * Theme applied to the dialog that DialogFragment creates.
     */
    override fun getTheme(): Int {
        return R.style.Theme_MelvoVan_TransparentStatusBar
    }

    /**
     * Keeps both list controllers on the same selectedId so the short row and the grid agree. With
     * allCaps, text already typed is uppercased, so "hello" becomes "HELLO"; picking a non-caps
     * style later does not restore lowercase. Text size and gravity are left as they are.
     */
    fun applyStyle(item: TextItem) {
        selectedStyle = item
        controller.selectedId = selectedStyle.id
        allStyleController.selectedId = selectedStyle.id
        if (item.allCaps) {
            editText.setText(editText.text.toString().uppercase())
        }
        editText.setTextColor(item.textColor)
        editText.setHintTextColor(item.textColor.withAlpha(85))
        editText.setTextFont(item.font, item.textStyle)
        editText.letterSpacing = item.characterSpacing

        setDialogBackground(item.backgroundColor)
    }

    /**
     * Ends editing at once by hiding the keyboard, clearing focus and disabling the field, then
     * swaps the bottom panels.
     */
    fun disableEditing() {
        editText.hideKeyboard()
        editText.clearFocus()
        editText.isEnabled = false
        // The swap runs 100 ms later in lifecycleScope, so it is dropped if the fragment is
        // destroyed first; the keyboard panel is hidden, the list panel is shown and the style
        // list launch is logged at that point.
        lifecycleScope.launch {
            delay(100)
            (binding.llBottomKeyboard as ConstraintLayout).isVisible = false
            (binding.llBottomList as ConstraintLayout).isVisible = true
            Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_ALL_STYLE_LAUNCH", Bundle())
        }
    }

    /**
     * The window is read with !!, so this must run while the dialog and its window exist.
     */
    fun setDialogBackground(i: Int) {
        dialog?.window!!.apply {
            val colorDrawable = ColorDrawable(i)
            // Alpha 200 out of 255 lets the screen behind show through; an opaque style color is
            // drawn at about 78 percent.
            colorDrawable.alpha = 200
            setBackgroundDrawable(colorDrawable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent, so no parent layout params are applied here; onStart sizes the
        // window instead.
        val view = inflater.inflate(R.layout.dialog_fragment_add_text, null, false)
        // Looks up every required child view; the first missing one is reported by its resource name.
        var id = R.id.bottom_layout
        // id always holds the view being checked. When a lookup yields null, the nesting falls
        // through to the throw below with that id, so a missing edt_text produces "Missing
        // required view with ID: ...:id/edt_text".
        val bottomLayout: ConstraintLayout? = q0.K<ConstraintLayout>(R.id.bottom_layout, view)
        if (bottomLayout != null) {
            id = R.id.btn_close
            val btnClose: ImageView? = q0.K<ImageView>(R.id.btn_close, view)
            if (btnClose != null) {
                id = R.id.edt_text
                val edtText: EditText? = q0.K<EditText>(R.id.edt_text, view)
                if (edtText != null) {
                    id = R.id.gravity_center
                    val gravityCenter: ImageView? = q0.K<ImageView>(R.id.gravity_center, view)
                    if (gravityCenter != null) {
                        id = R.id.gravity_end
                        val gravityEnd: ImageView? = q0.K<ImageView>(R.id.gravity_end, view)
                        if (gravityEnd != null) {
                            id = R.id.gravity_start
                            val gravityStart: ImageView? = q0.K<ImageView>(R.id.gravity_start, view)
                            if (gravityStart != null) {
                                id = R.id.ll_bottom_keyboard
                                val llBottomKeyboard: ConstraintLayout? = q0.K<ConstraintLayout>(R.id.ll_bottom_keyboard, view)
                                if (llBottomKeyboard != null) {
                                    id = R.id.ll_bottom_list
                                    val llBottomList: ConstraintLayout? = q0.K<ConstraintLayout>(R.id.ll_bottom_list, view)
                                    if (llBottomList != null) {
                                        id = R.id.rcv_styles
                                        val rcvStyles: EpoxyRecyclerView? = q0.K<EpoxyRecyclerView>(R.id.rcv_styles, view)
                                        if (rcvStyles != null) {
                                            id = R.id.rcv_styles_short
                                            val rcvStylesShort: EpoxyRecyclerView? = q0.K<EpoxyRecyclerView>(R.id.rcv_styles_short, view)
                                            if (rcvStylesShort != null) {
                                                id = R.id.slider_text_size
                                                val sliderTextSize: Slider? = q0.K<Slider>(R.id.slider_text_size, view)
                                                if (sliderTextSize != null) {
                                                    id = R.id.toolbar
                                                    val toolbar: Toolbar? = q0.K<Toolbar>(R.id.toolbar, view)
                                                    if (toolbar != null) {
                                                        id = R.id.tv_all_styles
                                                        val tvAllStyles: TextView? = q0.K<TextView>(R.id.tv_all_styles, view)
                                                        if (tvAllStyles != null) {
                                                            id = R.id.tv_cancel
                                                            val tvCancel: TextView? = q0.K<TextView>(R.id.tv_cancel, view)
                                                            if (tvCancel != null) {
                                                                id = R.id.tv_done
                                                                val tvDone: TextView? = q0.K<TextView>(R.id.tv_done, view)
                                                                if (tvDone != null) {
                                                                    // Reached only when all fifteen lookups are
                                                                    // non-null. bottomLayout, toolbar and tvAllStyles
                                                                    // must exist but are not put on the binding;
                                                                    // LayoutBinding(0) is filled field by field.
                                                                    val root = view as ConstraintLayout
                                                                    val viewBinding = LayoutBinding(0)
                                                                    viewBinding.btnClose = btnClose
                                                                    viewBinding.edtText = edtText
                                                                    viewBinding.gravityCenter = gravityCenter
                                                                    viewBinding.gravityEnd = gravityEnd
                                                                    viewBinding.gravityStart = gravityStart
                                                                    viewBinding.llBottomKeyboard = llBottomKeyboard
                                                                    viewBinding.llBottomList = llBottomList
                                                                    viewBinding.rcvStyles = rcvStyles
                                                                    viewBinding.rcvStylesShort = rcvStylesShort
                                                                    viewBinding.sliderTextSize = sliderTextSize
                                                                    viewBinding.tvCancel = tvCancel
                                                                    viewBinding.tvDone = tvDone
                                                                    binding = viewBinding
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id still naming the view that failed.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onStart() {
        super.onStart()
        // Returns early when the fragment has no dialog, leaving the window untouched.
        val dialog = dialog ?: return
        val window = dialog.window!!
        // The window fills the screen in both directions.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // onStart runs after onViewCreated and again on every restart, so this white background
        // replaces the style color set in onViewCreated until applyStyle sets a color again.
        setDialogBackground(Color.WHITE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each click target gets a debounced AddTextClickHandler: cancel 0, done 2, close 3,
        // center 4, start 5, end 6.
        super.onViewCreated(view, savedInstanceState)
        (binding.tvCancel as TextView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                0
            )
        )
        (binding.tvDone as TextView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                2
            )
        )
        (binding.btnClose as ImageView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                3
            )
        )
        (binding.gravityCenter as ImageView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                4
            )
        )
        (binding.gravityStart as ImageView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                5
            )
        )
        (binding.gravityEnd as ImageView).setDebouncedClickListener(
            AddTextClickHandler(
                this,
                6
            )
        )

        (binding.sliderTextSize as Slider).a(SliderChangeListener(this, 8))
        (binding.sliderTextSize as Slider).b(SliderTouchListener(4))

        editText.onFocusChangeListener =
            com.google.android.material.datepicker.i_2(this, 4)
        editText.addTextChangedListener(y2_2(this, 3))

        (binding.rcvStylesShort as EpoxyRecyclerView).setItemSpacingDp(8)
        // The short row gets the first nine styles, or all of them when there are fewer. With 20
        // styles min(9, 20) keeps indices 0 to 8; with 5 styles all 5 are kept. subList is a view
        // of styleList, not a copy. Picks go to handler index 7 and the see-all entry goes to
        // PickerCallback.
        controller.run {
            items =
                styleList.subList(
                    0, min(9, styleList.size)
                )
            selectedId = selectedStyle.id
            callbacks =
                AddTextClickHandler(
                    this@AddTextDialogFragment,
                    7
                )
            seeAllCallback =
                PickerCallback(this@AddTextDialogFragment, 1)
        }
        (binding.rcvStylesShort as EpoxyRecyclerView).setController(controller)
        (binding.rcvStyles as EpoxyRecyclerView).setItemSpacingDp(8)
        // A four-column grid shows every style, and picks there go to handler index 1.
        val gridLayoutManager = GridLayoutManager(requireContext(), 4)
        (binding.rcvStyles as EpoxyRecyclerView).layoutManager = gridLayoutManager
        allStyleController.run {
            items = styleList
            selectedId = selectedStyle.id
            callbacks =
                AddTextClickHandler(
                    this@AddTextDialogFragment,
                    1
                )
        }
        (binding.rcvStyles as EpoxyRecyclerView).setController(allStyleController)

        // The edit text is styled from selectedStyle before the slider is set below. The slider's
        // bounds are widened first because Slider rejects a value outside valueFrom..valueTo.
        editText.applyTextStyle(selectedStyle)
        editText.setTextColor(selectedStyle.textColor)
        editText.setHintTextColor(selectedStyle.textColor.withAlpha(85))

        // Widen the slider range when the style's size lies outside it.
        if (selectedStyle.textSize > (binding.sliderTextSize as Slider).valueTo) {
            (binding.sliderTextSize as Slider).valueTo = selectedStyle.textSize
        } else if (selectedStyle.textSize < (binding.sliderTextSize as Slider).valueFrom) {
            (binding.sliderTextSize as Slider).valueFrom = selectedStyle.textSize
        }
        (binding.sliderTextSize as Slider).value = selectedStyle.textSize
        // Alignment comes from the style, so a style passed in as an argument reopens with its
        // gravity and the matching icon state.
        applyGravity(selectedStyle.gravity)
        setDialogBackground(selectedStyle.backgroundColor)
        // With open_all_style the dialog starts with editing off and the list panel showing.
        // Otherwise the keyboard opens after 500 ms, and lifecycleScope drops that step if the
        // fragment is destroyed first.
        if (openAllStyle) {
            disableEditing()
        } else {
            lifecycleScope.launch {
                delay(500)
                editText.isEnabled = true
                editText.requestFocus()
                editText.showKeyboard()
            }
        }
        Firebase.analytics.logEvent("SNAP_BG_TEXT_EDITOR_LAUNCH", Bundle())
    }

    /**
     * The start and end icons test only the relative horizontal bits, so START|TOP still selects
     * start. Gravity.LEFT (3) masked stays 3, not START (0x800003), so it selects neither icon.
     * Center needs exact equality with Gravity.CENTER, so CENTER_HORIZONTAL|TOP leaves all three
     * icons unselected.
     */
    fun applyGravity(gravity: Int) {
        editText.gravity = gravity
        (binding.gravityStart as ImageView).isSelected =
            (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.START
        (binding.gravityCenter as ImageView).isSelected = gravity == Gravity.CENTER
        (binding.gravityEnd as ImageView).isSelected =
            (gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
        // Moves the cursor to the end of the text after each alignment change.
        editText.setSelection(editText.length())
    }

    companion object
}
