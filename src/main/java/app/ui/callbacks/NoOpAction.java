/*
 * Shared Function0 that does nothing and returns Unit, for callers that need an empty callback.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Object> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
