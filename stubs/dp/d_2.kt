// Stand-in for kotlin-reflect's R8-renamed DescriptorUtils: n(descriptor, kind) whether a class is of
// that kind (5 = annotation class); o(classifier) whether it is local.
package dp

object d_2 {
    @JvmStatic
    fun n(descriptor: bo.e_2, kind: Int): Boolean = descriptor.kind == kind

    @JvmStatic
    fun n(descriptor: Any?, kind: Int): Boolean = descriptor is bo.e_2 && n(descriptor, kind)

    /** isLocal: a classifier declared inside a function (its container is not a class or package). */
    @JvmStatic
    fun o(descriptor: bo.h_2): Boolean = descriptor.d_4() != null && descriptor.d_4() !is bo.e_2 && descriptor.d_4() !is bo.a_2
}
