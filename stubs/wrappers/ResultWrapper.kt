// Stand-in for an RxJava observer that forwards to its downstream observer and keeps its upstream Disposable.
package wrappers

open class ResultWrapper(@JvmField val downstream: observers.Subscriber) : jm.i_2()
