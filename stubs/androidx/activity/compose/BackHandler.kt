// Stands in for androidx.activity:activity-compose (Android-only AAR): BackHandler, a callback on the
// OnBackPressedDispatcher of the activity that hosts the composition (found through LocalContext), added
// while the BackHandler is composed; the latest added enabled one gets the back press.
@file:JvmName("BackHandlerKt")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() = currentOnBack()
        }
    }
    SideEffect { callback.isEnabled = enabled }
    val dispatcher = checkNotNull(dispatcherOwner(LocalContext.current)) {
        "No OnBackPressedDispatcherOwner was provided via LocalContext"
    }.onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher.addCallback(callback)
        onDispose { callback.remove() }
    }
}

private fun dispatcherOwner(context: Context): OnBackPressedDispatcherOwner? = when (context) {
    is OnBackPressedDispatcherOwner -> context
    is ContextWrapper -> dispatcherOwner(context.baseContext)
    else -> null
}
