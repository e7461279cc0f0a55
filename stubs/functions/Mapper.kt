// Stand-in for an R8-renamed one-argument function interface (RxJava's Function): apply(t) maps t.
package functions

fun interface Mapper {
    fun apply(t: Any): Any
}
