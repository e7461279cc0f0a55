// Stand-in for Compose runtime's R8-renamed Composer under the name w0.Composer (uw.EditorMenuUtilsKt's Canvas): the real type.
package w0

typealias Composer = androidx.compose.runtime.Composer
