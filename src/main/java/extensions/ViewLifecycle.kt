package extensions

import android.view.View
import kotlinx.coroutines.CoroutineScope
import scopes.ViewScopes

/** The coroutine scope of the lifecycle the view is shown in (scopes.ViewScopes). */
val View.lifecycleScope: CoroutineScope
    get() = ViewScopes.scopeOf(this)
