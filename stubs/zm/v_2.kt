// Stand-in for Kotlin's R8-renamed kotlin.collections.EmptyList (internal in the stdlib): a, its one instance, the empty list.
package zm

object v_2 {
    @JvmField
    val a: List<Nothing> = emptyList()
}
