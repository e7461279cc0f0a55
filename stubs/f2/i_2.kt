// Stand-in for Compose UI's R8-renamed ContentScale (f2.i_2): the real type.
package f2

typealias i_2 = androidx.compose.ui.layout.ContentScale
