package app.ui.callbacks

/** Reads the item at the given index and yields no value, as a list content type. */
class IndexedItemAccessor(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * All kinds behave the same way. An index out of range throws, and the result is always null.
     */
    override fun invoke(index: Int): Any? {
        return when (kind) {
            0 -> {
                items[index]
                null
            }

            1 -> {
                items[index]
                null
            }

            2 -> {
                items[index]
                null
            }

            else -> {
                items[index]
                null
            }
        }
    }
}
