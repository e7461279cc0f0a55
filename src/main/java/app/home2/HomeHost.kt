package app.home2

import kotlinx.coroutines.flow.StateFlow

/** Holds a list of items as a state (DispatchLambda kind 21 reads the current list). */
class HomeHost(@JvmField val items: StateFlow<Any?>)
