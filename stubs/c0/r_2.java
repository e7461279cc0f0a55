// Stand-in for Compose foundation-layout's R8-renamed BoxKt: e = maybeCachedBoxMeasurePolicy, a = Box(modifier).
package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class r_2 {
    private r_2() {
    }

    /** Box(modifier): an empty box of the modifier's size and drawing. */
    public static void a(androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
