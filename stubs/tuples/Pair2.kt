// Stand-in for Kotlin's Pair under an R8-renamed name (tuples.Pair2): the real type.
package tuples

typealias Pair2<A, B> = kotlin.Pair<A, B>
