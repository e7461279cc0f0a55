// Stands in for androidx.fragment:fragment (Android-only AAR): thrown when a Fragment callback override
// doesn't call super.
package androidx.fragment.app;

public final class SuperNotCalledException extends RuntimeException {
    public SuperNotCalledException(String msg) {
        super(msg);
    }
}
