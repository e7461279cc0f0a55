package common

import android.view.View
import kotlinx.coroutines.CoroutineScope
import scopes.ViewScopes

/** The view helpers the layer menu calls through this name: a view's coroutine scope (ViewScopes). */
object ArgumentFactory {
    fun viewScope(view: View): CoroutineScope = ViewScopes.scopeOf(view)
}
