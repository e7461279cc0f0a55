/*
 * A ScreenState with no fields, used through its shared INSTANCE.
 */
package app.ui.state2;

public final class InitialState implements ScreenState {
    public static final InitialState INSTANCE = new InitialState();

}
