// Stand-in for a hidden-string table (a class a string-hiding obfuscator generates; its decoder and data are
// not here). Nothing is decoded: each field holds its own name.
package androidx.compose.ui.input.rotary.dUd

object RJci {
    @JvmField val WxXa = "WxXa"
    @JvmField val KEVkP = "KEVkP"
    @JvmField val yRLMG = "yRLMG"
    @JvmField val AgLKOdgJRoIeCeA = "AgLKOdgJRoIeCeA"
}
