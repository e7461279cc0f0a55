// Stand-in for Compose UI's R8-outlined InlineClassHelper throwIllegalStateException (errors.Failures.illegalState).
package errors

object Failures {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
