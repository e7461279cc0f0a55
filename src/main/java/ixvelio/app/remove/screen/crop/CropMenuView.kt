package ixvelio.app.remove.screen.crop

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * The crop screen's options menu (the app's missing view, written from its callers: StateCallbackAdapter kind 21
 * sets the options and the one chosen): a row of CropItemViewModel items; a tap hands the option to [listener].
 */
class CropMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : EpoxyRecyclerView(context, attrs) {
    var listener: ((RatioPreset) -> Unit)? = null
    private var cropOptions: List<RatioPreset> = emptyList()
    private var selectedCrop: RatioPreset? = null

    private val controller = object : EpoxyController() {
        override fun buildModels() {
            cropOptions.forEachIndexed { index, option ->
                val model = CropItemViewModel()
                model.id(index.toLong())
                model.title = option.title
                model.assignedAttributes.set(0)
                model.icon = option.icon
                model.itemSelected = option == selectedCrop
                model.clickListener = OnClickListener { listener?.invoke(option) }
                model.addTo(this)
            }
        }
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setController(controller)
    }

    fun setCropOptions(options: List<RatioPreset>) {
        cropOptions = options
        controller.requestModelBuild()
    }

    fun setSelectedCrop(option: RatioPreset) {
        selectedCrop = option
        controller.requestModelBuild()
    }
}
