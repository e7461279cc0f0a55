// Stand-in for Compose UI's R8-renamed NestedScrollConnection (a2.a_2): the real type under the used name.
package a2

typealias a_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
