// Stand-in for kotlin-reflect's internals (R8-renamed; kotlin-reflect isn't on the class path) that the
// merged FieldAccessorFactory builds field callers from: a property accessor (KPropertyImpl.Accessor)
// with its property, and the lazily computed flags (isNotNullProperty, isJvmStaticProperty).
package app.reflect

/** A lazily computed flag of a property. */
fun interface LazyFlag {
    fun get(): Boolean
}

/** A property's getter or setter; bound ones carry their receiver. */
interface PropertyAccessor {
    val property: ReflectedProperty
    val isBound: Boolean
}

/** The property an accessor belongs to: its descriptor and, when bound, the receiver. */
interface ReflectedProperty {
    val descriptor: Any
    val boundReceiver: Any?
}
