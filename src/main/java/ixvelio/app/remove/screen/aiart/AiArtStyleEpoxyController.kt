/*
 * Epoxy controller that builds one AiArtStyleItemModel per style, using styleId as the model id,
 * marking the style whose id equals selectedStyle and forwarding clicks to callbacks. Setting any
 * of its three properties requests a rebuild.
 */
package ixvelio.app.remove.screen.aiart

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.data.AnimeEffect

class AiArtStyleEpoxyController : EpoxyController() {
    var styles: List<AnimeEffect> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedStyle: String? by Delegates.observable<String?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        for (data in styles) {
            val model = AiArtStyleItemModel()
            model.id(data.styleId)
            model.effect(data)
            model.selected(this.selectedStyle == data.styleId)
            // callbacks is read at click time, so clicks are dropped while it is null.
            model.onClick { _ ->
                callbacks?.onStyleClick(data)
            }
            add(model)
        }
    }

    interface Callbacks {
        fun onStyleClick(effect: AnimeEffect?)
    }
}
