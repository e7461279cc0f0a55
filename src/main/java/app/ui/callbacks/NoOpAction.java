package app.ui.callbacks;

import functions.Action;

import core.Unit;

/**
 * A shared action that does nothing and returns Unit. Reuse INSTANCE rather than creating new
 * ones.
 */
public final class NoOpAction implements Action {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
