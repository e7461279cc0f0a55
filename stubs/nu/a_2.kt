// Stand-in for an R8-renamed SDK interface (nu.a_2) that the merged helper class SharedHelpers implements:
// a() is its one member, which SharedHelpers answers with nothing to do. No caller in the tree calls it.
package nu

interface a_2 {
    fun a()
}
