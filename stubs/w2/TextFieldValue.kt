// Stand-in for Compose UI text's R8-renamed TextFieldValue (w2): the real type.
package w2

typealias TextFieldValue = androidx.compose.ui.text.input.TextFieldValue
