// Stand-in for a Compose foundation R8-renamed holder of an animated position (the magnifier's source centre):
// the state holding the packed offset (an o1.f_2) and the converter that turns a packed offset into the value
// shown; DispatchLambda kind 2 reads it.
package app.offset

import androidx.compose.runtime.State

class OffsetHolder(@JvmField val offsetState: State<Any?>, @JvmField val converter: Converter) {
    fun interface Converter {
        fun convert(packed: Long): Any?
    }
}
