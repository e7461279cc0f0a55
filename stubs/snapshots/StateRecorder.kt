// Stand-in for Compose runtime's R8-renamed snapshot read observer (records each state object read), the member
// StockLambdaDispatcher kind 12 calls.
package snapshots

fun interface StateRecorder {
    fun record(state: Any?)
}
