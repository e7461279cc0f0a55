// Stand-in for an R8-renamed media3 type (v6.i_2) that ClickDispatcher's apply casts its target to; nothing reads a
// member of it.
package v6

open class i_2
