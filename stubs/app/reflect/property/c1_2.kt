// Stand-in for kotlin-reflect's R8-renamed KPropertyImpl (internal to the reflection runtime): the base
// of the property objects a setter belongs to.
package app.reflect.property

abstract class c1_2
