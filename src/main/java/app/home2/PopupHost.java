package app.home2;

import androidx.compose.runtime.Composer;
import app.home3.PopupUiState;
import kotlin.jvm.functions.Function0;

/** Home's popup queue, for the hand-lowered home screen: see HomeSheetsKt.HomePopup. */
public final class PopupHost {
    private PopupHost() {
    }

    public static void Show(PopupUiState queue, Function0<?> onDismiss, Composer composer, int changed) {
        HomeSheetsKt.HomePopup(queue, onDismiss, composer, 0);
    }
}
