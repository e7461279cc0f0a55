// Stand-in for Guava's Ints.asList view (R8-renamed lf.a_2, Ints.IntArrayAsList): the ints of the
// backing array a from index b up to, not including, c, as a list.
package lf

class a_2(@JvmField val a: IntArray, @JvmField val b: Int, @JvmField val c: Int) : java.util.AbstractList<Int>() {
    override val size: Int get() = c - b

    override fun get(index: Int): Int = a[b + index]
}
