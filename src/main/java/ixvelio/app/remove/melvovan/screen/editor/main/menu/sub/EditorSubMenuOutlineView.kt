/*
 * Edits the outline of one editor menu item using an on switch, size and blur sliders and a color
 * list, and reports each real change to the owner through callback. setItem must run first. It
 * stores the item in inputItem and then does one of two things: it binds the item's existing
 * outline, or, when the item has none, it builds a default outline and pushes it through
 * updateOutline. After that, input arrives through the listener objects wired in init.
 * updateOutline compares against currentOutline before reporting, while bindOutline only writes
 * views.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import app.remove.handlers.ActionHandler
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.e
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import databinding.EditorSubMenuOutlineBinding
import kotlin.math.min
import layerutils.isNoOutline
import listeners.ColorCallbacks
import listeners.OutlineClickListener
import listeners.OutlineSliderListener
import uw.EditorMenuItem
import editormenu.copyMenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import extensions.setDebouncedClickListener

class EditorSubMenuOutlineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    ConstraintLayout(context, attrs) {

    private val colorController = lazy { ColorEpoxyController() }
    private val colorEpoxyController: ColorEpoxyController
        get() = colorController.value

    /**
     * Receives inputItem and the new outline only when updateOutline sees a real change; while it
     * is null, currentOutline is still tracked.
     */
    var callback: ((EditorMenuItem, LayerOutline) -> Unit)? = null

    val binding: EditorSubMenuOutlineBinding

    private val defaultOutline = LayerOutline.Default
    /**
     * Set by setItem. Because the safe call skips evaluating its arguments, updateOutline reads
     * this only when callback is non-null and the outline changed, and that path throws
     * UninitializedPropertyAccessException before setItem.
     */
    internal lateinit var inputItem: EditorMenuItem
    var currentOutline = LayerOutline.None

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_outline, this)

        // Every child view of the layout is required by the binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // Each cast is to a nullable type, so an absent view reaches missingView, while a view of
        // another class fails the cast with ClassCastException first.
        val rvColor = q0.K(R.id.rv_color, this) as EpoxyRecyclerView?
            ?: throw missingView(R.id.rv_color)
        val scroller = q0.K(R.id.scroller, this) as NestedScrollView?
            ?: throw missingView(R.id.scroller)
        val blurSlider = q0.K(R.id.slider_blur, this) as Slider?
            ?: throw missingView(R.id.slider_blur)
        val sizeSlider = q0.K(R.id.slider_size, this) as Slider?
            ?: throw missingView(R.id.slider_size)
        val topBar = q0.K(R.id.view_top, this)
            ?: throw missingView(R.id.view_top)
        val topBarBinding = AutoAiToolBinding.bind(topBar)
        binding = EditorSubMenuOutlineBinding(
            this,
            rvColor,
            scroller,
            blurSlider,
            sizeSlider,
            topBarBinding
        )
        val title = context.getString(R.string.edit_layer_add_outline_title)
        binding.topBar.tvTitle.text = title

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)

        colorEpoxyController.setCallbacks(
            ColorCallbacks(this, 0)
        )

        binding.topBar.btnBack.setDebouncedClickListener(OutlineClickListener(this, 0))
        binding.sliderSize.addOnChangeListener(OutlineSliderListener(this, 0))
        binding.sliderBlur.addOnChangeListener(
            OutlineSliderListener(
                this,
                1
            )
        )

        binding.topBar.switchOn.setDebouncedClickListener(
            OutlineClickListener(
                this,
                1
            )
        )
    }

    private fun setItemNormal(menuItem: EditorMenuItem) {
        inputItem = menuItem
        currentOutline = menuItem.outline

        bindOutline(currentOutline)
    }

    private fun setDefaultItemIfInputNone(menuItem: EditorMenuItem) {
        val spacedOutline = if (menuItem is EditorMenuTextItem) {
            val maxSpace = 8
            // Size is capped at a third of the text size and at 8: textSize 18.5 gives 18 / 3 = 6,
            // textSize 30 gives 10 capped to 8, and textSize 2 gives 0.
            val outlineSizeMaxValue = menuItem.textItem.textSize.toInt() / 3
            val outlineSize = min(maxSpace, outlineSizeMaxValue)
            defaultOutline.copy(size = outlineSize)
        } else {
            defaultOutline
        }

        // The !! turns a null result into a NullPointerException; later callbacks receive this
        // copied item, not menuItem.
        inputItem = menuItem.copyMenuItem(
            outline = spacedOutline,
        )!!

        bindOutline(spacedOutline)
        // Binding first puts the views in the default state; updateOutline then records it and
        // reports it, unless the previous currentOutline equals it or both count as no outline.
        updateOutline(spacedOutline)
    }

    fun applyOutlineFromInputs() {
        binding.topBar.switchOn.isChecked = true

        // A null selection falls back to the default color; a string that Color.parseColor cannot
        // read throws IllegalArgumentException.
        val selectedColorHex = colorEpoxyController.selectedItem
        val selectedColor = if (selectedColorHex != null) {
            Color.parseColor(selectedColorHex)
        } else {
            defaultOutline.color
        }

        // Slider floats are truncated, so 12.7 becomes 12; fields not passed to copy keep
        // defaultOutline's values.
        val size = binding.sliderSize.value.toInt()
        val blur = binding.sliderBlur.value.toInt()

        val newOutline = defaultOutline.copy(
            size = size,
            blur = blur,
            color = selectedColor,
        )

        updateOutline(newOutline)
    }

    fun updateOutline(newOutline: LayerOutline) {
        // Two different no-outline values count as no change: current None and a new outline that
        // also satisfies isNoOutline give false, and nothing is reported.
        val isIgnorableChangeBetweenNoneState =
            currentOutline.isNoOutline() && newOutline.isNoOutline()
        val hasOutlineChange =
            currentOutline != newOutline && isIgnorableChangeBetweenNoneState.not()

        // Updated even when nothing is reported, so the next comparison starts from this value.
        currentOutline = newOutline
        if (hasOutlineChange) {
            callback?.invoke(
                inputItem,
                newOutline,
            )
        }
    }

    fun bindOutline(outline: LayerOutline) {
        binding.topBar.switchOn.isChecked = outline.isNoOutline().not()
        binding.sliderBlur.value = e.w(
            outline.blur,
            0f,
            100f,
        )
        binding.sliderSize.value =
            e.w(outline.size, 0f, 100f)

        // With no outline, the color list keeps its previous selection.
        if (outline.isNoOutline().not()) {
            colorEpoxyController.selectedItem = e.Q(outline.color)
        }
    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        binding.topBar.btnDone.setDebouncedClickListener(
            ActionHandler(26, listener, this)::invoke
        )
    }

    /**
     * The branch depends only on whether the item's outline counts as no outline; either path sets
     * inputItem.
     */
    fun setItem(menuItem: EditorMenuItem) {
        if (menuItem.outline.isNoOutline().not()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

}
