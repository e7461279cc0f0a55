// Stand-in for kotlin-reflect's R8-renamed JvmBuiltIns: `f` is its settings computation, run once by the
// lazy settings value (DispatchLambda kind 5) and cleared after.
package ao

class k_2(@JvmField var f: (() -> Any?)? = null)
