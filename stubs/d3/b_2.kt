// Stand-in for Compose's R8-renamed Density (androidx.compose.ui.unit.Density).
package d3

typealias b_2 = androidx.compose.ui.unit.Density
