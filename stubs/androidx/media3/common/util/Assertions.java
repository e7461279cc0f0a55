// Stand-in for media3's Assertions (media3 is not served as a jar): checkArgument only.
package androidx.media3.common.util;

public final class Assertions {
    private Assertions() {
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
