// Stand-in for Compose foundation layout's R8-renamed PaddingValues (c0.j1_2): the real type under the used name.
package c0

typealias j1_2 = androidx.compose.foundation.layout.PaddingValues
