// Stand-in for media3's R8-renamed Consumer (androidx.media3.common.util): b(value) = accept, a value handed on.
package t5

fun interface n_2<T> {
    fun b(value: T)
}
