// Stand-in for navigation-common's NavArgumentBuilder as R8 left it (a merged class, built with a kind
// number): `b` is the NavArgument.Builder it fills (the library's private `builder` field).
package ea

class c_2(@JvmField val kind: Int) {
    @JvmField
    val b = com.facebook.x_2()
}
