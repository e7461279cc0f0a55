// Stand-in for an R8-renamed SDK interface (e4.q1_2) that the merged helper class SharedHelpers implements:
// b() is its one member, which SharedHelpers answers with nothing to do. No caller in the tree calls it.
package e4

interface q1_2 {
    fun b()
}
