package extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import scopes.ViewScopes

/** The coroutine scope of the lifecycle the view is shown in. */
fun viewScope(view: View): CoroutineScope = ViewScopes.scopeOf(view)
