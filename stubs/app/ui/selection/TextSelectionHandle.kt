// Stand-in for the name the decompiled selection code calls Compose foundation's TextFieldSelectionHandle
// by (internal in Kotlin): a text field's selection handle, composed through its lowered form.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.ui.selection

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.ResolvedTextDirection
import composebridge.SelectionLowered

fun textSelectionHandle(isStartHandle: Boolean, direction: ResolvedTextDirection, controller: TextFieldSelectionManager, composer: Composer, changed: Int) {
    SelectionLowered.textFieldSelectionHandle(isStartHandle, direction, controller, composer, changed)
}
