// Stand-in for an R8-renamed media3 type (v6.p_2) that CallbackDispatcher kind 21 casts its input to and hands on
// unchanged; nothing reads a member of it.
package v6

open class p_2
