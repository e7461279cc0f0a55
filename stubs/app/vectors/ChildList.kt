// Stand-in for Compose runtime's R8-renamed MutableVector view of a layout node's children (DispatchLambda kind
// 20 counts them).
package app.vectors

class ChildList(@JvmField val items: List<Any?>)
