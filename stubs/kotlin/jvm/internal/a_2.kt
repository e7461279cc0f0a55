// Stand-in for Kotlin stdlib's R8-renamed AdaptedFunctionReference (a_2) and FunctionAdapter (h_2),
// which the compiler's output builds for a function reference passed as a functional interface
// (equal references: same receiver, owner, name and signature).
package kotlin.jvm.internal

open class a_2(arity: Int, flags: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags)

/** FunctionAdapter: the function reference a functional-interface instance stands for. */
interface h_2 {
    fun c(): Function<*>
}
