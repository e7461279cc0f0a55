package ixvelio.app.remove.screen.crop

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.video.slider.ViewFactory
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The crop screen's options menu (the app's missing view, written from its callers: StateCallbackAdapter kind 21
 * sets the options and the one chosen): a row of CropItemViewModel items (CropMenuEpoxyController, made by
 * ViewFactory kind 14); a tap hands the option to [listener].
 */
class CropMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EpoxyRecyclerView(context, attrs) {
    private val controller = ViewFactory(context, 14).invoke() as CropMenuEpoxyController

    var listener: ((RatioPreset) -> Unit)?
        get() = controller.listener
        set(value) {
            controller.listener = value
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setController(controller)
    }

    fun setCropOptions(options: List<RatioPreset>) {
        controller.cropOptions = options
    }

    fun setSelectedCrop(option: RatioPreset) {
        controller.selectedCrop = option
    }
}
