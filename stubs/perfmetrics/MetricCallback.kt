// Stand-in for Firebase Performance's R8-renamed ApplicationProcessState (perfmetrics): whether the app was in the
// foreground or background when a metric was taken.
package perfmetrics

enum class MetricCallback { APPLICATION_PROCESS_STATE_UNKNOWN, FOREGROUND, BACKGROUND, FOREGROUND_BACKGROUND }
