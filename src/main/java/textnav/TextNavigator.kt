package textnav

/** Word moves through a text: the next or previous word start or end from an offset, -1 when none. */
interface TextNavigator {
    fun nextWordStart(offset: Int): Int

    fun previousWordStart(offset: Int): Int

    fun nextWordEnd(offset: Int): Int

    fun previousWordEnd(offset: Int): Int
}
