// Stand-in for Compose foundation's R8-renamed ContentInViewNode.Request: a bring-into-view request and the
// continuation waiting on it.
package drag

import kotlinx.coroutines.CancellableContinuation

class h_2(@JvmField val b: CancellableContinuation<Unit>)
