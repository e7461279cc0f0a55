// Stand-in for an R8-renamed predicate on ints (filters.IntFilter): accepts(value).
package filters

fun interface IntFilter {
    fun accepts(value: Int): Boolean
}
