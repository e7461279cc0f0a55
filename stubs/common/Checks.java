// Stand-in for media3's Assertions (R8-renamed common.Checks): checkState.
package common;

public final class Checks {
    private Checks() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
