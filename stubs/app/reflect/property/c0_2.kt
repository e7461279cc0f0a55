// Stand-in for kotlin-reflect's R8-renamed KMutableProperty0Impl (internal to the reflection runtime): a
// mutable property without receiver; set(value) writes it through the property reference it holds.
package app.reflect.property

import kotlin.reflect.KMutableProperty0

class c0_2(@JvmField val target: KMutableProperty0<Any?>) : c1_2() {
    fun set(value: Any?) {
        target.set(value)
    }
}
