/*
 * A loading UiState that carries a message resource id; the only constructor always sets
 * cancelable to false, yet the flag still takes part in equality, hash and string form.
 */
package app.ui.state2;

public final class ProgressLoadingState implements UiState {
    public final int messageRes;
    public final boolean cancelable;


    public ProgressLoadingState(int message) {
        messageRes = message;
        cancelable = false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressLoadingState)) {
            return false;
        }

        ProgressLoadingState loading = (ProgressLoadingState) other;

        if (this.messageRes != loading.messageRes) {
            return false;
        }
        return cancelable == loading.cancelable;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the message hash plus the flag hash, e.g. messageRes 5 gives 155 +
        // 1237 = 1392.
        int messageHash = Integer.hashCode(messageRes) * 31;
        return Boolean.hashCode(cancelable) + messageHash;
    }

    @Override
    public final String toString() {
        return "ProgressLoading(messageRes=" + messageRes + ", cancelable=" + cancelable + ")";
    }
}
