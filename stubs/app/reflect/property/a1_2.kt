// Stand-in for kotlin-reflect's R8-renamed KPropertyImpl.Setter (internal to the reflection runtime): a
// setter, q() the property it sets.
package app.reflect.property

abstract class a1_2 {
    abstract fun q(): c1_2
}
