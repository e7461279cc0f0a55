// Stands in for androidx.activity:activity-compose (Android-only AAR): ComponentActivity.setContent, which
// shows the composable as the activity's content view through a ComposeView (see the ComposeView stand-in),
// with the activity as the view tree's LifecycleOwner, ViewModelStoreOwner and SavedStateRegistryOwner.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? ComposeView
    if (existing != null) {
        existing.setParentCompositionContext(parent)
        existing.setContent(content)
    } else {
        val decorView = window.decorView
        decorView.setViewTreeLifecycleOwner(this)
        decorView.setViewTreeViewModelStoreOwner(this)
        decorView.setViewTreeSavedStateRegistryOwner(this)
        val view = ComposeView(this)
        view.setParentCompositionContext(parent)
        view.setContent(content)
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
