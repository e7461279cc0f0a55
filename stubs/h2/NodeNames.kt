// Stand-in for the types of Compose UI's R8-renamed ComposeUiNode.Companion members (h2.k_2): j is the
// Constructor's type (a node factory), i_2 the setters' type (node, value).
package h2

typealias j = Function0<Any?>
typealias i_2 = Function2<Any?, Any?, Unit>
