/*
 * Marker interface with no members; EmptyState, IdleState and both loading states implement it.
 */
package app.ui.state2;

public interface UiState {
}
