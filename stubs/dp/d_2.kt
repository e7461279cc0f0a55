// Stand-in for kotlin-reflect's R8-renamed DescriptorUtils: n(descriptor, kind) whether a class is of
// that kind (5 = annotation class).
package dp

object d_2 {
    @JvmStatic
    fun n(descriptor: bo.e_2, kind: Int): Boolean = descriptor.kind == kind
}
