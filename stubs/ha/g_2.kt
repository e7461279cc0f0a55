// Stand-in for Lottie's R8-renamed Utils (ha.g_2): R8 kept a read of its static `a` (class initialisation) where
// Utils.getAnimationScale(context) is inlined; the value is not used.
package ha

object g_2 {
    @JvmField val a: Float = 1f
}
