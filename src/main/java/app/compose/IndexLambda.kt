package app.compose

/**
 * The per-index lambdas of lazy lists that Compose's inline items(list) leaves behind. Kind 2 (the
 * only one called): the content type of the item at an index, which reads the item and gives none.
 */
class IndexLambda(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
