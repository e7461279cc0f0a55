// Stand-in for Kotlin's R8-renamed MapsKt (kotlin.collections): H is mapOf(vararg pairs).
package zm

object b0_2 {
    @JvmStatic
    fun <K, V> H(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
}
