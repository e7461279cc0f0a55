// Stand-in for Kotlin stdlib's R8-renamed Ref.FloatRef (z_2, its element field renamed a): a float shared
// between lambdas.
package kotlin.jvm.internal

class z_2 {
    @JvmField
    var a: Float = 0f
}
