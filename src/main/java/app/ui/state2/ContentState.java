package app.ui.state2;

/**
 * An event a screen shows as a dialog, or HiddenState to close them. The view models send these on
 * their event channel; Kotlin code names the same type ErrorState (and AppError).
 */
public interface ContentState {
}
