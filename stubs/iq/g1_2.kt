// Stand-in for kotlinx.coroutines' R8-renamed ReadonlyStateFlow (internal in the served jar): a read-only view of a StateFlow.
package iq

import kotlinx.coroutines.flow.StateFlow

class g1_2<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
