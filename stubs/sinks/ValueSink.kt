// Stand-in for an R8-renamed receiver of values (a flow collector's callback), the member StockLambdaDispatcher
// kind 11 calls.
package sinks

fun interface ValueSink {
    fun send(value: Any?)
}
