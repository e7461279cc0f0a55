// Stand-in for Compose foundation's R8-renamed empty beyond-bounds scope (the lazy layout's
// emptyBeyondBoundsScope, internal in the desktop jar): a scope that has no more content.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.layout.BeyondBoundsLayout;

public final class o_2 implements BeyondBoundsLayout.BeyondBoundsScope {
    @Override
    public boolean getHasMoreContent() {
        return false;
    }
}
