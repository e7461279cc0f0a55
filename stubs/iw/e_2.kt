// Stand-in for an R8-renamed library type of unknown origin: a(text, flag) sets its text
// (ScreenHelpers.applyEmptyText clears it).
package iw

interface e_2 {
    fun a(text: String, flag: Boolean)
}
