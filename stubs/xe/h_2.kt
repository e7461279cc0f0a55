// Stand-in for an R8-renamed library interface with a(int) (the library is not identified).
package xe

interface h_2 {
    fun a(i: Int)
}
