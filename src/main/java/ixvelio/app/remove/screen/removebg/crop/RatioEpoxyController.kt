/*
 * Holds the ratios with their selected flags and builds one item model per ratio each time
 * setRatios replaces the list. Each item's click passes its own ratio to onRatioClick, which is
 * read at click time, so a listener set later still applies.
 */
package ixvelio.app.remove.screen.removebg.crop

import com.airbnb.epoxy.EpoxyController

/** The crop step's row of ratios; a tap hands the ratio to [onRatioClick]. */
class RatioEpoxyController : EpoxyController() {
    private var ratios: List<Pair<Ratio, Boolean>> = emptyList()

    var onRatioClick: ((Ratio) -> Unit)? = null

    fun setRatios(ratios: List<Pair<Ratio, Boolean>>) {
        this.ratios = ratios
        // Epoxy diffs the rebuilt models against the old ones by id.
        requestModelBuild()
    }

    override fun buildModels() {
        ratios.forEach { (ratio, selected) ->
            add(
                RatioItemViewModel_()
                    .id(ratio.toString())
                    .ratio(ratio)
                    .itemSelected(selected)
                    .clickListener { onRatioClick?.invoke(ratio) }
            )
        }
    }
}
