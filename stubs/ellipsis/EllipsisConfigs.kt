// Stand-in for Compose ui-text's R8-renamed TextLayout file class, whose static state R8 left read (and unused)
// before the ellipsis padding math: current is that shared state, read for its class initialisation only.
package ellipsis

object EllipsisConfigs {
    @JvmField
    val current: Any = Unit
}
