// Stand-in for Compose foundation-layout's R8-renamed BoxKt: e = maybeCachedBoxMeasurePolicy.
package c0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class r_2 {
    private r_2() {
    }

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
