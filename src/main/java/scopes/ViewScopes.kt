package scopes

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The coroutine scope of the lifecycle a view is shown in (its tree's LifecycleOwner), else a main scope. */
object ViewScopes {
    @JvmStatic
    fun scopeOf(view: View): CoroutineScope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
}

/** The coroutine scope of the lifecycle this view is shown in. */
fun View.viewScope(): CoroutineScope = ViewScopes.scopeOf(this)
