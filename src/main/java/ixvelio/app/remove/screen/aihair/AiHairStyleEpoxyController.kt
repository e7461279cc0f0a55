/*
 * Builds one Epoxy item per hair style, with styles and selection fed in by the activity. Clicks
 * go to the view model, unless a locked premium style needs the premium screen first.
 */
package ixvelio.app.remove.screen.aihair

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.AIHairStyle
import ix.orFalse
import kotlin.properties.Delegates

class AiHairStyleEpoxyController : EpoxyController() {

    /**
     * Each of these three setters schedules a model rebuild, so assigning a new list or selection
     * is enough to redraw.
     */
    var styles: List<AIHairStyle> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedStyle: String? by Delegates.observable<String?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: Callbacks? by Delegates.observable<Callbacks?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        // Each item's Epoxy id is its styleId, so two styles with the same id would collide.
        for (style in styles) {
            add(
                AiHairStyleItemModel()
                    .id(style.styleId)
                    .style(style)
                    .selected(selectedStyle == style.styleId)
                    .clickListener(
                        onClick@{ _ ->
                            val callbacks = callbacks ?: return@onClick
                            // Callbacks must be an AiHairCallbacks, and any other implementation
                            // throws here.
                            val activity = (callbacks as AiHairCallbacks).activity
                            // Premium styles without a preview need the premium screen first.
                            if (!activity.viewModel.uiState.value.isPro && (style.isPremium.orFalse() && !style.isPresetPreviewAvailable.orFalse())) {
                                activity.launchEffectPicker()
                                return@onClick
                            }

                            // For example, a free user tapping a premium style that has a preview,
                            // or any user tapping a free style, selects it.
                            activity.viewModel.selectStyle(style)
                        }
                    )
            )
        }
    }

    interface Callbacks

}
