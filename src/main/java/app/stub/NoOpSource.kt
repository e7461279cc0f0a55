package app.stub

/** A source with nothing behind it: DispatchLambda kind 22, asked for its value, throws. */
class NoOpSource
