package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.f0_2

/**
 * The sky screen's list of skies, the picked one marked; a tap (ClickDispatcher kind 9, onSkyBackgroundClick)
 * picks the sky and hands its id to [onSkySelected]. Written from that caller; nothing in the tree creates it yet.
 */
class SkyBackgroundSelectionController : EpoxyController() {
    var skyIds: List<String> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }
    var selectedSkyId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var onSkySelected: ((String) -> Unit)? = null

    override fun buildModels() {
        skyIds.forEach { SkyItemModel(it, it == selectedSkyId).id(it).addTo(this) }
    }

    companion object {
        @JvmStatic
        fun onSkyBackgroundClick(controller: SkyBackgroundSelectionController, model: SkyItemModel, item: SkyItem, view: View, position: Int) {
            controller.selectedSkyId = model.skyId
            controller.onSkySelected?.invoke(model.skyId)
        }
    }
}

/** A sky tile: marked (selected) while its sky is picked. */
class SkyItem(context: Context) : AppCompatImageView(context)

/** The row of one sky ([skyId]) in the sky list. */
class SkyItemModel(val skyId: String, private val picked: Boolean) : f0_2<SkyItem>() {
    override fun h(parent: ViewGroup): View = SkyItem(parent.context)

    override fun e(view: SkyItem) {
        view.isSelected = picked
    }
}
