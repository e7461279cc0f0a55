/*
 * Wraps a c0_2 property as a one-argument function that stores its argument through set, returns
 * Unit, and exposes the property through q.
 */
package app.reflect.property

import app.util2.i_2
import app.reflect.property.a1_2
import app.reflect.property.c0_2
import app.reflect.property.c1_2

class PropertyValueSetter(@JvmField val property: c0_2) :
    a1_2(), i_2 {
    override fun invoke(p1: Any?): Any {
        property.set(p1)
        return Unit
    }

    override fun q(): c1_2 {
        return property
    }
}
