// Stand-in for Compose UI graphics' R8-renamed Painter (u1.b_2): the real type.
package u1

typealias b_2 = androidx.compose.ui.graphics.painter.Painter
