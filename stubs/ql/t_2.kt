// Stand-in for an R8-renamed library buffer (ql.t_2): an Okio buffer with the capacity it may fill.
package ql

class t_2(@JvmField val buffer: mr.i_2, @JvmField val capacity: Int)
