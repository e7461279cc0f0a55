package common

import ixvelio.app.remove.network.model.DetectObjectModel

/** Objects whose mask id is among the suggested ones first (kind 1), the others after them. */
class SuggestionComparator(private val suggestedIds: Set<String>, private val kind: Int) : Comparator<DetectObjectModel> {
    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int =
        (if (a.requiredMaskId in suggestedIds) 0 else kind).compareTo(if (b.requiredMaskId in suggestedIds) 0 else kind)
}
