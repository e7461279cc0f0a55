// Stand-in for Compose's R8-renamed Velocity (androidx.compose.ui.unit.Velocity).
package d3

typealias o_2 = androidx.compose.ui.unit.Velocity
