// Stand-in for Compose ui's R8-renamed Modifier.Node as DispatchLambda kind 25 uses it: whether it is attached,
// and the next node of its chain.
package app.modifier

open class ModifierNode {
    @JvmField var isAttached = true
    @JvmField var child: ModifierNode? = null
}
