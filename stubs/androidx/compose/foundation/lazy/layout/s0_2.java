// Stand-in for Compose foundation's R8-renamed LazyLayoutPinnableItem (lazy layout internals): d holds one entry for
// each pin taken on the item; b() releases one pin (a0_2 kind 2 releases them all when the item leaves the composition).
package androidx.compose.foundation.lazy.layout;

import java.util.ArrayList;

public final class s0_2 {
    public final ArrayList<Object> d = new ArrayList<>();

    /** Pins the item. */
    public final void a() {
        d.add(this);
    }

    /** Releases one pin, if any is held. */
    public final void b() {
        if (!d.isEmpty()) {
            d.remove(d.size() - 1);
        }
    }
}
