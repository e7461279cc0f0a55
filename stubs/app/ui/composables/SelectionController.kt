// Stand-in for the name the decompiled selection code gives Compose foundation's TextFieldSelectionManager
// (internal in Kotlin): the real class.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.composables

typealias SelectionController = androidx.compose.foundation.text.selection.TextFieldSelectionManager
