/*
 * Provides one shared UiState value that carries no fields or behavior.
 */
package app.removebg;

import app.ui.state2.UiState;

public final class DefaultSpec implements UiState {
    public static final DefaultSpec INSTANCE = new DefaultSpec();
}
