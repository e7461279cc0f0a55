// Stand-in for kotlinx.coroutines' R8-renamed AbortFlowException (internal in the served jar): ends a
// collection early; a is the owner that expects it.
package jq

import java.util.concurrent.CancellationException

class a_2(@JvmField val a: Any) : CancellationException("Flow was aborted, no more elements needed")
