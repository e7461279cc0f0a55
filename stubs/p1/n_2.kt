// Stand-in for Compose UI graphics' R8-renamed ColorFilter (p1.n_2): the real type.
package p1

typealias n_2 = androidx.compose.ui.graphics.ColorFilter
