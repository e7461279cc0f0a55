// Shared by the selection-handle code (app/ui/composables): Compose foundation-layout's rowMeasurePolicy,
// a composable Kotlin can't call with an explicit composer (Java calls its lowered form).
package composebridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class SelectionLowered {
    private SelectionLowered() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
