package status

/** Nothing runs (an editor's long operation). */
object Idle

/** An editor's long operation runs; [cancelable] tells whether it can be stopped. */
data class Processing(val cancelable: Boolean)

/** An error an editor shows as a message: its title and text (null: the generic ones). */
data class ErrorMessage(val title: String? = null, val message: String? = null)
