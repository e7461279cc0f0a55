/*
 * Edits the drop shadow of one editor menu item using four preset buttons, intensity, blur,
 * distance and direction sliders, a color list and an on switch, and reports each real change
 * through callback. setItem must run first. It stores inputItem and then either binds the item's
 * shadow or, when there is none, copies a default shadow into the item and applies it with
 * setShadow. setShadow binds the views and then calls updateShadow. applyShadowFromInputs rebuilds
 * a shadow from the current view values and also ends in updateShadow, which compares against
 * currentShadow before reporting.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import app.remove.handlers.ActionHandler
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import ad.bridge.AutoAiToolBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.bumptech.glide.e
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import databinding.EditorSubMenuShadowBinding
import layerutils.isNoShadow
import listeners.ColorCallbacks
import listeners.ShadowClickListener
import listeners.ShadowSliderListener
import uw.EditorMenuItem
import editormenu.copyMenuItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow
import extensions.setDebouncedClickListener

class EditorSubMenuShadowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val colorController = lazy { ColorEpoxyController() }
    private val colorEpoxyController: ColorEpoxyController get() = colorController.value

    var callback: ((EditorMenuItem, LayerShadow) -> Unit)? = null

    val binding: EditorSubMenuShadowBinding

    /**
     * This is LayerShadow.BelowRight, so binding it unchanged selects btnShadowBelowRight in
     * bindShadow.
     */
    private val defaultShadow: LayerShadow = LayerShadow.BelowRight
    /**
     * Set by setItem. The safe call in updateShadow skips its arguments while callback is null, so
     * reading this before setItem throws UninitializedPropertyAccessException only when a callback
     * is set and the shadow changed.
     */
    internal lateinit var inputItem: EditorMenuItem
    var currentShadow: LayerShadow = LayerShadow.None

    init {
        LayoutInflater.from(context).inflate(R.layout.editor_sub_menu_shadow, this)

        // Every child view of the layout is required by the binding.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

        // The casts are nullable, so an absent view goes to missingView, while a view of a
        // different class throws ClassCastException instead.
        val btnShadowBelow = q0.K(R.id.ic_shadow_below, this) as ImageView?
            ?: throw missingView(R.id.ic_shadow_below)
        val btnShadowLeft = q0.K(R.id.ic_shadow_below_left, this) as ImageView?
            ?: throw missingView(R.id.ic_shadow_below_left)
        val btnShadowBelowRight = q0.K(R.id.ic_shadow_below_right, this) as ImageView?
            ?: throw missingView(R.id.ic_shadow_below_right)
        val btnShadowRight = q0.K(R.id.ic_shadow_right, this) as ImageView?
            ?: throw missingView(R.id.ic_shadow_right)
        val rvColor = q0.K(R.id.rv_color, this) as EpoxyRecyclerView?
            ?: throw missingView(R.id.rv_color)
        val scroller = q0.K(R.id.scroller, this) as NestedScrollView?
            ?: throw missingView(R.id.scroller)
        val sliderBlur = q0.K(R.id.slider_blur, this) as Slider?
            ?: throw missingView(R.id.slider_blur)
        val sliderDirection = q0.K(R.id.slider_direction, this) as MiddleSlider?
            ?: throw missingView(R.id.slider_direction)
        val sliderDistance = q0.K(R.id.slider_distance, this) as Slider?
            ?: throw missingView(R.id.slider_distance)
        val sliderIntensity = q0.K(R.id.slider_intensity, this) as Slider?
            ?: throw missingView(R.id.slider_intensity)
        val topBar = q0.K(R.id.view_top, this)
            ?: throw missingView(R.id.view_top)

        val bindingAddType = EditorSubMenuShadowBinding(
            this,
            btnShadowBelow,
            btnShadowLeft,
            btnShadowBelowRight,
            btnShadowRight,
            rvColor,
            scroller,
            sliderBlur,
            sliderDirection,
            sliderDistance,
            sliderIntensity,
            AutoAiToolBinding.bind(topBar)
        )

        binding = bindingAddType
        binding.topBar.tvTitle.text = context.getString(R.string.edit_layer_add_shadow_title)

        binding.rvColor.setItemSpacingDp(8)
        binding.rvColor.setController(colorEpoxyController)

        colorEpoxyController.setCallbacks(
            ColorCallbacks(
                this,
                1
            )
        )

        // All six click handlers below share ShadowClickListener and differ only in the integer
        // passed with this view.
        binding.btnShadowBelow.setDebouncedClickListener(
            ShadowClickListener(
                this,
                0
            )
        )
        binding.btnShadowRight.setDebouncedClickListener(
            ShadowClickListener(
                this,
                1
            )
        )
        binding.btnShadowBelowRight.setDebouncedClickListener(
            ShadowClickListener(
                this,
                2
            )
        )
        binding.btnShadowLeft.setDebouncedClickListener(
            ShadowClickListener(
                this,
                3
            )
        )

        binding.topBar.switchOn.setDebouncedClickListener(ShadowClickListener(this, 5))

        binding.topBar.btnBack.setDebouncedClickListener(
            ShadowClickListener(
                this,
                4
            )
        )

        // The four sliders share ShadowSliderListener and are told apart by their own integer set,
        // separate from the click codes.
        binding.sliderIntensity.addOnChangeListener(
            ShadowSliderListener(
                this,
                2
            )
        )
        binding.sliderBlur.addOnChangeListener(
            ShadowSliderListener(
                this,
                3
            )
        )
        binding.sliderDistance.addOnChangeListener(
            ShadowSliderListener(
                this,
                0
            )
        )
        binding.sliderDirection.addOnChangeListener(
            ShadowSliderListener(
                this,
                1
            )
        )
    }

    private fun setItemNormal(menuItem: EditorMenuItem) {
        inputItem = menuItem
        currentShadow = menuItem.shadow

        bindShadow(currentShadow)
    }

    private fun setDefaultItemIfInputNone(menuItem: EditorMenuItem) {
        val applyingShadow = if (menuItem is EditorMenuTextItem) {
            // Text items get distance 10 instead of the default's distance; every other field
            // comes from defaultShadow.
            defaultShadow.copy(distance = 10f)
        } else {
            defaultShadow
        }
        // The !! throws NullPointerException if copyMenuItem returns null. setShadow then takes
        // the shadow back from this copy, and later callbacks receive the copy rather than
        // menuItem.
        inputItem = menuItem.copyMenuItem(
            shadow = applyingShadow
        )!!
        setShadow(inputItem.shadow)
    }

    fun setShadow(shadow: LayerShadow) {
        // Binding before updating means the views already show the shadow when callback runs.
        bindShadow(shadow)

        updateShadow(shadow)
    }

    fun applyShadowFromInputs() {
        binding.topBar.switchOn.isChecked = true

        // Intensity and blur are truncated to Int (33.9 becomes 33), while distance and direction
        // keep their Float values.
        val intensityFromSlider = binding.sliderIntensity.value.toInt()
        val blurFromSlider = binding.sliderBlur.value.toInt()
        val selectedColorHex = colorEpoxyController.selectedItem
        // A null selection uses the default color; an unreadable string makes Color.parseColor
        // throw IllegalArgumentException.
        val selectedColor = if (selectedColorHex != null) {
            Color.parseColor(selectedColorHex)
        } else {
            defaultShadow.color
        }

        val distance = binding.sliderDistance.value
        val direction = binding.sliderDirection.value

        // Fields not passed to copy keep defaultShadow's values.
        val newPlainShadow = defaultShadow.copy(
            intensity = intensityFromSlider,
            blur = blurFromSlider,
            color = selectedColor,
            distance = distance,
            direction = direction
        )

        updateShadow(newPlainShadow)
    }

    fun updateShadow(newShadow: LayerShadow) {
        // A change from one no-shadow value to another counts as no change, so switching between
        // two such values reports nothing.
        val isIgnorableChangeBetweenNoneState =
            currentShadow.isNoShadow() && newShadow.isNoShadow()

        val hasShadowChange = currentShadow != newShadow && isIgnorableChangeBetweenNoneState.not()

        // Recorded even when not reported, so the next comparison is made against it.
        currentShadow = newShadow
        if (hasShadowChange) {
            callback?.invoke(
                inputItem,
                newShadow,
            )
        }
    }

    fun bindShadow(shadow: LayerShadow) {
        binding.topBar.switchOn.isChecked = shadow.isNoShadow().not()

        // A button is selected when the shadow's id equals its preset's id, so a shadow matching
        // none of the four leaves all four unselected; the left button is compared with BelowLeft.
        binding.btnShadowBelow.isSelected = shadow.id == LayerShadow.Below.id
        binding.btnShadowRight.isSelected = shadow.id == LayerShadow.Right.id
        binding.btnShadowBelowRight.isSelected = shadow.id == LayerShadow.BelowRight.id
        binding.btnShadowLeft.isSelected = shadow.id == LayerShadow.BelowLeft.id

        binding.sliderBlur.value = e.w(shadow.blur, 0f, 100f)
        binding.sliderIntensity.value =
            e.w(shadow.intensity, 0f, 100f)

        // Distance and direction are converted to Int first, so distance 10.6 is bound as 10.
        // Direction is passed the bounds -100f to 100f, where the other sliders get 0f to 100f.
        binding.sliderDistance.value =
            e.w(shadow.distance.toInt(), 0f, 100f)
        binding.sliderDirection.value =
            e.w(shadow.direction.toInt(), -100f, 100f)

        // With no shadow, the color list keeps its previous selection.
        if (shadow.isNoShadow().not()) {
            colorEpoxyController.selectedItem = e.Q(shadow.color)
        }
    }

    fun setDoneClickListener(listener: (View) -> Unit) {
        binding.topBar.btnDone.setDebouncedClickListener(
            ActionHandler(27, listener, this)::invoke
        )
    }

    /**
     * The branch depends only on whether the item's shadow counts as no shadow; both paths set
     * inputItem.
     */
    fun setItem(menuItem: EditorMenuItem) {
        if (menuItem.shadow.isNoShadow().not()) {
            setItemNormal(menuItem)
        } else {
            setDefaultItemIfInputNone(menuItem)
        }
    }

}
