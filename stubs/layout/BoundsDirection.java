// Stand-in for Compose UI's R8-renamed equality of BeyondBoundsLayout.LayoutDirection (a value class of Int,
// whose equals-impl0 Java can't name): two directions match when their ints are equal.
package layout;

public final class BoundsDirection {
    private BoundsDirection() {
    }

    public static boolean matches(int direction, int other) {
        return direction == other;
    }
}
