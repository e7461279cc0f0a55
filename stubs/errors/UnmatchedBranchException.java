// Stand-in for an R8-merged exception class: kind 19 is Kotlin's NoWhenBranchMatchedException, thrown where a
// when over an enum meets a value none of its branches takes.
package errors;

public final class UnmatchedBranchException extends RuntimeException {
    public final int kind;

    public UnmatchedBranchException(boolean withMessage, int kind) {
        super(withMessage ? "kind " + kind : null);
        this.kind = kind;
    }
}
