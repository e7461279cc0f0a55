// Stand-in for Compose UI's R8-renamed CompositionLocals holder under the name platform.ComposeLocalDefaults
// (kotlin.jvm.internal.m_2's sign-in email field): LOCAL_KEYBOARD = LocalSoftwareKeyboardController,
// LOCAL_FOCUS_MANAGER = LocalFocusManager.
package platform

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.ProvidableCompositionLocal

object ComposeLocalDefaults {
    @JvmField val LOCAL_KEYBOARD: ProvidableCompositionLocal<SoftwareKeyboardController?> = LocalSoftwareKeyboardController
    @JvmField val LOCAL_FOCUS_MANAGER: ProvidableCompositionLocal<FocusManager> = LocalFocusManager
}
