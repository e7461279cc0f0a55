package ixvelio.app.remove.screen.crop

import android.content.Context
import android.view.View.OnClickListener
import com.airbnb.epoxy.EpoxyController

/**
 * The crop options menu's list (CropMenuView; app.video.slider.ViewFactory kind 14 makes it): a CropItemViewModel
 * per option, the chosen one marked; a tap hands the option to [listener].
 */
class CropMenuEpoxyController(val context: Context) : EpoxyController() {
    var listener: ((RatioPreset) -> Unit)? = null

    var cropOptions: List<RatioPreset> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    var selectedCrop: RatioPreset? = null
        set(value) {
            field = value
            requestModelBuild()
        }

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
