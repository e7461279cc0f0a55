// Stand-in for an R8-renamed library interface (s_2: an element by index, of type c0_2); the library is not
// identified.
package w

interface s_2 {
    fun get(i: Int): c0_2
}

interface c0_2
