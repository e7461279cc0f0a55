// Stand-in for Compose foundation's R8-renamed LazyListStateKt: a(composer) = rememberLazyListState().
package d0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

public final class f0_2 {
    private f0_2() {
    }

    public static LazyListState a(Composer composer) {
        // Mask 3 leaves index and offset at Compose's 0.
        return LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
    }
}
