// Stand-in for Compose foundation's R8-renamed LazyDslKt (with two merged AdColony statics m and v, below): d(...) = LazyColumn(modifier, state, contentPadding,
// reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content) with the
// caller's changed flags and default mask (bit i = i-th parameter left at its default); the library's current
// LazyColumn also takes an overscroll effect, left at its default (bit 8).
package sn;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class g0_2 {
    private g0_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void d(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
                         Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
                         FlingBehavior flingBehavior, boolean userScrollEnabled, Function1 content, Composer composer,
                         int changed, int mask) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, null, content, composer, changed, mask | 0x100);
    }

    /** An R8-merged static of the AdColony SDK: the text put into the JSON object under the key. */
    public static void m(r9.z0_2 json, String key, String value) {
        try {
            json.a.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** An R8-merged static of the AdColony SDK: the flag put into the JSON object under the key. */
    public static void v(r9.z0_2 json, String key, boolean value) {
        try {
            json.a.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
