// Stand-in for Compose's R8-renamed LayoutDirection (androidx.compose.ui.unit.LayoutDirection).
package d3

typealias k_2 = androidx.compose.ui.unit.LayoutDirection
