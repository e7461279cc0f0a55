// Stand-in for Compose UI's R8-renamed focus modifiers (FocusRequesterModifierKt / FocusChangedModifierKt merged as
// androidx.compose.ui.focus.a_2; kotlin.jvm.internal.m_2's sign-in email field): a(modifier, requester) =
// Modifier.focusRequester(requester), b(modifier, onFocusChanged) = Modifier.onFocusChanged(onFocusChanged).
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic fun b(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}
