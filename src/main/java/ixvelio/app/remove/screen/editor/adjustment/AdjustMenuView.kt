/*
 * Pairs an Epoxy list of adjustment items with a snap slider that edits the selected item's value.
 * Selecting an item, by tap or through setAdjusts or setAdjust, updates the controller and rebinds
 * the slider to that item. User drags write into the selected item. The listener gets the whole
 * item list when a drag ends or a state is applied.
 */
package ixvelio.app.remove.screen.editor.adjustment

import app.adjust.AdjustItem
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.internal.q0
import com.google.android.material.slider.Slider
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.slider.SnapSlider
import util.ClassResolver
import app.track.Wrapper

class AdjustMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    flags: Int = DEFAULT_FLAGS
) :
    ConstraintLayout(
        context, attrs, flags
    ) {
    private val binding: Wrapper
    val controller: AdjustMenuEpoxyController

    var adjustListener: AdjustmentCallbacks? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_editor_adjust_menu, this)

        // Both children must exist in the inflated layout; otherwise construction throws, naming
        // the missing id's resource.
        val menu = q0.K(R.id.menu, this) as EpoxyRecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.menu)
            )
        val target = q0.K(R.id.slider, this) as SnapSlider?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.slider)
            )
        binding = Wrapper(
            this, menu, target
        )
        controller = AdjustMenuEpoxyController(context)
        // Taps route through setItemSelected, so the slider is rebound as well as the selection
        // changed.
        controller.callbacks = ::setItemSelected
        menu.setController(controller)
        menu.setItemSpacingDp(8)
        target.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Fires once per finished drag, not for every intermediate value.
                adjustListener?.onItemsChanged(controller.items)
            }
        })
        target.addOnChangeListener { _, value, fromUser ->
            // Only user drags update the selected adjustment
            if (fromUser) {
                // Programmatic changes made by bindSlider arrive with fromUser false and are
                // ignored.
                controller.selectedItem?.setValue(value)
            }
        }
    }


    fun setItemSelected(item: AdjustItem) {
        controller.selectedItem = item
        bindSlider(item)

    }

    val adjust: List<AdjustItem>
        get() = controller.items

    /**
     * Duplicate keys in the items keep only the last item's value in the map.
     */
    val adjustState: AdjustState
        get() = AdjustState(
            controller.selectedItem?.key ?: "",
            controller.items.associate { it.key to it.value }
        )

    fun setAdjust(state: AdjustState?) {

        // A null state resets every item to its default and selects the first; an empty list
        // leaves the selection as it was.
        if (state == null) {
            controller.items.forEach {
                it.setValue(it.defaultValue)
            }
            controller.items.firstOrNull()?.also {
                setItemSelected(it)
            }

        } else {
            // Keys with no matching item are skipped; items missing from the map keep their
            // current values.
            state.adjustValues.forEach { (key, value) ->
                ClassResolver.findByKey(key, controller.items)?.setValue(value)
            }
            ClassResolver.findByKey(state.selectedAdjustId, controller.items)?.also(::setItemSelected)
        }
        adjustListener?.onItemsChanged(controller.items)
    }


    fun bindSlider(adjustment: AdjustItem) {
        (binding.target as SnapSlider).valueFrom = -100f
        (binding.target as SnapSlider).value = adjustment.value
        (binding.target as SnapSlider).defaultValue = adjustment.defaultValue
        (binding.target as SnapSlider).valueFrom = adjustment.min
        (binding.target as SnapSlider).valueTo = adjustment.max


    }


    /**
     * Setting the items triggers a rebuild; an empty list keeps the previous selection.
     */
    fun setAdjusts(items: List<AdjustItem>) {
        this.controller.items = items
        items.firstOrNull()?.also {
            setItemSelected(it)
        }

    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
}
