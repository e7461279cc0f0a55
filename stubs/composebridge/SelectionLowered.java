// Shared by the selection-handle code (app/ui/composables, app/ui/handle): composables Kotlin can't call
// with an explicit composer (foundation-layout's rowMeasurePolicy, ui's Popup; Java calls their lowered
// forms), foundation's isLeftSelectionHandle and TextFieldSelectionHandle (internal in Kotlin, public to Java).
package composebridge;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.style.ResolvedTextDirection;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.Popup_skikoKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionLowered {
    private SelectionLowered() {
    }

    public static MeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static boolean isLeftSelectionHandle(boolean isStartHandle, ResolvedTextDirection direction, boolean handlesCrossed) {
        return SelectionHandlesKt.isLeftSelectionHandle(isStartHandle, direction, handlesCrossed);
    }

    /** Popup(positionProvider, properties = properties, content): the handle's popup */
    public static void handlePopup(PopupPositionProvider positionProvider, PopupProperties properties, Function2<? super Composer, ? super Integer, Unit> content, Composer composer) {
        // A caller cannot pass a dismiss callback: mask 2 leaves onDismissRequest at Compose's
        // default of null, so the popup reports no dismissal.
        Popup_skikoKt.Popup(positionProvider, null, properties, content, composer, 0, 2);
    }

    public static void textFieldSelectionHandle(boolean isStartHandle, ResolvedTextDirection direction, TextFieldSelectionManager manager, Composer composer, int changed) {
        TextFieldSelectionManagerKt.TextFieldSelectionHandle(isStartHandle, direction, manager, composer, changed);
    }
}
