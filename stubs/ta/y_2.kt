// Stand-in for Glide's Resource (R8-renamed ta.y_2; Glide is not on the class path): get() the held value.
package ta

interface y_2<T> {
    fun get(): T
}
