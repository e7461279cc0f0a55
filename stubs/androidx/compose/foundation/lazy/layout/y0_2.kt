// Stand-in for Compose foundation's R8-renamed LazyLayoutSemanticState (lazy layout internals, internal in
// the desktop jar): f(index) scrolls the layout to the item at index (a suspend call in its lowered form).
package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation

interface y0_2 {
    fun f(index: Int, continuation: Continuation<Any?>): Any?
}
