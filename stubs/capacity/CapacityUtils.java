// Stands in for an R8 outline class (capacity.CapacityUtils) of Play services' auth library: the
// grown capacity of a list's backing array, size * multiplier / divisor + extra.
package capacity;

public final class CapacityUtils {
    public static int grow(int size, int multiplier, int divisor, int extra) {
        return ((size * multiplier) / divisor) + extra;
    }
}
