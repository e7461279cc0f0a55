// Stand-in for Compose foundation's R8-renamed LazyLayoutItemContentFactory (lazy layout internals): b gives the
// current item provider (h0_2); a(index, key, contentType) is the composable content of the item at index, which
// has the provider compose that item under its key.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e0_2 {
    public final Function0 b;

    public e0_2(Function0 itemProvider) {
        b = itemProvider;
    }

    public final Function2 a(int index, Object key, Object contentType) {
        return (Function2<Composer, Integer, Unit>) (composer, changed) -> {
            ((h0_2) b.invoke()).e(index, key, composer, 0);
            return Unit.INSTANCE;
        };
    }
}
