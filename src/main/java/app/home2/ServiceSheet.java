/*
 * Lets Java callers draw home's service sheet. Show forwards the state and both callbacks,
 * together with the composer, to HomeServiceSheet.
 */
package app.home2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import home.ServiceState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Home's service sheet, for the hand-lowered home screen: see HomeSheetsKt.HomeServiceSheet. */
public final class ServiceSheet {
    /**
     * The class has only static entry points, so the private constructor keeps it from being
     * instanced.
     */
    private ServiceSheet() {
    }

    public static void Show(ServiceState state, Function1<Object, ?> onOpenService, Function0<?> onClose, Modifier modifier,
                            Composer composer, int changed) {
        HomeSheetsKt.HomeServiceSheet(state, onOpenService, onClose, composer, 0);
    }
}
