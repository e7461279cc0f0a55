// Stand-in for Compose UI's ComposeUiNode companion under a renamed name (the sign-in composables' layout
// nodes): the node factory and its setters (ComposeUiNode is internal to Compose UI, so they are held as
// plain values that runtime.Updaters and composehelpers.KeyHashUpdater hand back to it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package node

import androidx.compose.ui.node.ComposeUiNode

object NodeOps {
    @JvmField val factory: () -> Any = ComposeUiNode.Constructor
    @JvmField val setMeasurePolicy: Any = ComposeUiNode.SetMeasurePolicy
    @JvmField val setLocals: Any = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val setKeyHash: Any = ComposeUiNode.SetCompositeKeyHash
    @JvmField val setModifier: Any = ComposeUiNode.SetModifier
}
