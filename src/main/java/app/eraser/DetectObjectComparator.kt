package app.eraser

import ixvelio.app.remove.network.model.DetectObjectModel

/** Larger objects first: by the area of their box (left, top, right, bottom). */
class DetectObjectComparator : Comparator<DetectObjectModel> {
    private fun area(model: DetectObjectModel): Int =
        model.box?.let { (it[2] - it[0]) * (it[3] - it[1]) } ?: 0

    override fun compare(a: DetectObjectModel, b: DetectObjectModel): Int = area(b).compareTo(area(a))
}
