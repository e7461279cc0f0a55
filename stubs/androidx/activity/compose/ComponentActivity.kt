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
        // Android's setContent lays the view out WRAP_CONTENT and measures the Compose root under AT_MOST
        // constraints, so content that fills (the usual activity content, and any lazy list) gets the whole
        // window. The ComposeView stand-in can only measure its content under infinite constraints (which a
        // lazy list refuses), so the view is laid out MATCH_PARENT: the same size for filling content.
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
