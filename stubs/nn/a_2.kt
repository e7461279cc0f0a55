// Stand-in for Kotlin's R8-merged collection helpers (kotlin.collections.CollectionsKt): each member
// hands on to the standard library.
package nn

object a_2 {
    @JvmStatic fun <T> L(iterable: Iterable<T>): List<T> = iterable.toList()
}
