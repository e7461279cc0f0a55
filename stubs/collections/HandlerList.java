// Stands in for Compose runtime's MutableVector as R8 left it (collections.HandlerList; the served class
// keeps content internal): a growable array with direct access to its content.
package collections;

import java.util.Arrays;

public final class HandlerList {
    public Object[] content;
    public int size;

    public HandlerList(Object[] content) {
        this.content = content;
    }

    public boolean add(Object element) {
        if (size == content.length) {
            content = Arrays.copyOf(content, Math.max(size * 2, 1));
        }
        content[size++] = element;
        return true;
    }

    public Object removeAt(int index) {
        Object removed = content[index];
        System.arraycopy(content, index + 1, content, index, size - index - 1);
        content[--size] = null;
        return removed;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public boolean isNotEmpty() {
        return size != 0;
    }
}
