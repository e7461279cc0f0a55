// Stand-in for an R8-renamed media3 session task (androidx.media3.session's SessionTask-like Callable): work run
// for a controller's command, whose answer is its result (null when it has none).
package app.actions

fun interface ClickListener {
    fun execute(): Any?
}
