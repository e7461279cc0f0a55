// Stand-in for an R8-merged function interface (Guava's Function and Firebase transport's Transformer merged
// under hf.g_2): apply(input) gives the value made from the input.
package hf

fun interface g_2<F, T> {
    fun apply(input: F): T
}
