package app.ui.state2

/**
 * The view models' error events and the screens' handlers name ContentState this way.
 */
typealias ErrorState = ContentState

typealias AppError = ContentState

typealias EventHolder = ContentState

typealias EventWrapper = ErrorInfo
