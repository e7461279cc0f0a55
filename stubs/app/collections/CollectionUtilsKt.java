// Stands in for Kotlin stdlib's reversed-view index helper (private in the served jar), R8-merged into
// app.collections.CollectionUtilsKt: toBackingIndex(index, view) is the index in the source list of the
// view's element at index.
package app.collections;

import java.util.List;

public final class CollectionUtilsKt {
    public static int toBackingIndex(int index, List<?> view) {
        int lastIndex = view.size() - 1;
        if (index < 0 || index > lastIndex) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + lastIndex + "].");
        }
        return lastIndex - index;
    }
}
