// Stand-in for kotlin-reflect's KPropertyImpl.Accessor.boundReceiver: the receiver a bound accessor holds.
package app.reflect.util

import app.reflect.PropertyAccessor

object Receivers {
    fun boundReceiver(accessor: PropertyAccessor): Any? = accessor.property.boundReceiver
}
