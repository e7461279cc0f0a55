package prompt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** Home's inline prompt (the AI assistant's introduction), for the hand-lowered home screen: see PromptPopupUiKt. */
public final class PromptPopupView {
    private PromptPopupView() {
    }

    public static void Show(Function0<?> onDismiss, Function0<?> onTry, Modifier modifier, Composer composer, int changed) {
        PromptPopupUiKt.PromptPopup(onDismiss, onTry, modifier, composer, 0);
    }
}
