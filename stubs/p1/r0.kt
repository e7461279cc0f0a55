// Stand-in for Compose UI graphics' R8-renamed GraphicsLayerScope (p1.r0): d(value) sets the layer's alpha.
package p1

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias r0 = GraphicsLayerScope

fun GraphicsLayerScope.d(value: Float) {
    alpha = value
}
