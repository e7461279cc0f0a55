// Stand-in for Compose foundation's R8-renamed FlingCalculator: a the scroll friction, b the physical
// deceleration coefficient.
package t4

class d_2 {
    @JvmField var a: Float = 0f
    @JvmField var b: Float = 0f
}
