// Stand-in for kotlin-reflect's R8-renamed signature helper: d maps a JVM type name to its descriptor
// part (a class name as L...;, a primitive letter as it is).
package to

object o_2 {
    @JvmField val d: (String) -> CharSequence = { if (it.length > 1) "L$it;" else it }
}
