/*
 * Click action that passes a fixed service key to onSelect, chosen by kind. Kind 0 gives
 * enhance_image, 1 gives remove_background, 2 gives anime, and any other kind gives remove_object,
 * the key the onboarding code uses as its default.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ServiceSelectionAction implements Function0 {
    public final Function1 onSelect;
    public final int kind;

    public ServiceSelectionAction(int kind, Function1 onSelect) {
        this.kind = kind;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onSelect.invoke("enhance_image");
                return Unit.INSTANCE;
            case 1:
                this.onSelect.invoke("remove_background");
                return Unit.INSTANCE;
            case 2:
                this.onSelect.invoke("anime");
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke("remove_object");
                return Unit.INSTANCE;
        }
    }
}
