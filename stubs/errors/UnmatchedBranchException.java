// Stand-in for an R8-merged exception class: kind 19 is Kotlin's NoWhenBranchMatchedException, thrown where a
// when over an enum meets a value none of its branches takes.
package errors;

public final class UnmatchedBranchException extends RuntimeException {
    public final int kind;

    public UnmatchedBranchException(boolean withMessage, int kind) {
        super(withMessage ? "kind " + kind : null);
        this.kind = kind;
    }

    /** The same, with the message flag as a byte (non-zero: with message), as some callers pass it. */
    public UnmatchedBranchException(byte withMessage, int kind) {
        this(withMessage != 0, kind);
    }
}
