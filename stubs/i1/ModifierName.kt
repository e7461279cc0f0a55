// Stand-in for Compose UI's R8-renamed Modifier under the name i1.Modifier (uw.EditorMenuUtilsKt's Canvas): the real type.
package i1

typealias Modifier = androidx.compose.ui.Modifier
