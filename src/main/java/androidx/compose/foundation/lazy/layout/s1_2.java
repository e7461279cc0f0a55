/*
 * Modifier node holding a w0_2, found in node traversal by its fixed traverse-key string.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class s1_2 extends Modifier.Node implements TraversableNode {
    public w0_2 n;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
