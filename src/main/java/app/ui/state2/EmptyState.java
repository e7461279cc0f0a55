/*
 * A UiState with no fields, used through its shared INSTANCE.
 */
package app.ui.state2;

final public class EmptyState implements UiState{

    public final static EmptyState INSTANCE = new EmptyState();



}
