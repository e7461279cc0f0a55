package collage

/** What the collage canvas reports: a tap on the cell of [id]. */
interface CollageCallbacks {
    fun onSelectCollageViewOf(id: String)
}
