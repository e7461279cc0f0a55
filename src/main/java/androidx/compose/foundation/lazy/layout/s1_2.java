package androidx.compose.foundation.lazy.layout;

import node.TraversalNode;

import ui.ChainNode;

public final class s1_2 extends ChainNode implements TraversalNode {
    public w0_2 n;

    @Override
    public final Object getTraverseKey() {
        // Nodes are matched by this exact string, so it must not change.
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
