// Stand-in for Compose runtime's R8-renamed MutableVector (its array constructor is internal to Compose):
// a holds the elements, c the count; k() = isEmpty, g() = clear.
package y0

class d_2<T>(@JvmField var a: Array<T?>) {
    @JvmField var c: Int = 0

    fun k(): Boolean = c == 0

    fun g() {
        a.fill(null, 0, c)
        c = 0
    }
}
