// Stand-in for media3's Util (R8-renamed common.ArrayUtil): binarySearchFloor as R8 left it (stayInBounds
// fixed to true).
package common;

import java.util.Arrays;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** The index of the largest element not above value (the first of equal ones, or past them when inclusive), at least 0. */
    public static int binarySearchFloor(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        return Math.max(0, index);
    }
}
