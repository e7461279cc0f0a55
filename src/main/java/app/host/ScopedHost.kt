package app.host

import kotlinx.coroutines.CoroutineScope

/** A host of a coroutine scope, cancelled when the host goes (DispatchLambda kind 28). */
class ScopedHost(@JvmField val scope: CoroutineScope)
