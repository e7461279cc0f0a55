// Stand-in for an R8-merged exception class (failures.AppException): its kind code says which library
// exception it stands for (5 protobuf's UninitializedMessageException, 10 gRPC's StatusRuntimeException for a
// bad service config, 19 an unreachable branch), the message the library gives for that kind.
package failures

class AppException : RuntimeException {
    @JvmField val kind: Int

    /** kind 5: "Message was missing required fields."; others carry no message */
    constructor(kind: Int, writableStackTrace: Boolean) : super(messageFor(kind), null, true, writableStackTrace) {
        this.kind = kind
    }

    constructor(message: String?, writableStackTrace: Boolean, kind: Int) : super(message, null, true, writableStackTrace) {
        this.kind = kind
    }

    constructor(message: String?, cause: Throwable?, kind: Int) : super(message, cause) {
        this.kind = kind
    }

    /** kind 19: an unreachable branch (kotlin's NoWhenBranchMatchedException) */
    constructor(writableStackTrace: Boolean, kind: Int) : super(messageFor(kind), null, true, writableStackTrace) {
        this.kind = kind
    }

    private companion object {
        fun messageFor(kind: Int): String? = when (kind) {
            5 -> "Message was missing required fields.  (Lite runtime could not determine which fields were missing)."
            else -> null
        }
    }
}
