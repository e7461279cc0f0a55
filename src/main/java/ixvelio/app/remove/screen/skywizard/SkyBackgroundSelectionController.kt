package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch2.ClickDispatcher
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.e1_2
import com.airbnb.epoxy.f0_2

/**
 * The sky screen's list of skies, the picked one marked; a tap (ClickDispatcher kind 9, onSkyBackgroundClick)
 * picks the sky and hands its id to [onSkySelected]. Written from that caller; SkyWizardActivity shows it in rv_background.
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
        // A tap goes through ClickDispatcher kind 9 (onSkyBackgroundClick).
        skyIds.forEach { SkyItemModel(it, it == selectedSkyId, e1_2(ClickDispatcher(this, 9))).id(it).addTo(this) }
    }

    companion object {
        @JvmStatic
        fun onSkyBackgroundClick(controller: SkyBackgroundSelectionController, model: SkyItemModel, item: SkyItem, view: View, position: Int) {
            controller.selectedSkyId = model.skyId
            controller.onSkySelected?.invoke(model.skyId)
        }
    }
}

/** A sky tile (described by its sky's id): marked (selected) while its sky is picked. */
class SkyItem(context: Context) : AppCompatImageView(context)

/** The row of one sky ([skyId]) in the sky list. */
class SkyItemModel(val skyId: String, private val picked: Boolean, private val clickListener: View.OnClickListener? = null) : f0_2<SkyItem>() {
    override fun h(parent: ViewGroup): View = SkyItem(parent.context)

    override fun e(view: SkyItem) {
        view.isSelected = picked
        view.contentDescription = skyId
        view.minimumWidth = (64 * view.resources.displayMetrics.density).toInt()
        view.minimumHeight = view.minimumWidth
        view.setBackgroundColor(if (picked) 0xFF2962FF.toInt() else 0xFF3C4043.toInt())
        view.setOnClickListener(clickListener)
    }
}
