// Stands in for Kotlin stdlib's read-only list iterator (an internal class in the served jar), R8-renamed:
// walks a list by index, from the given start.
package app.iterators;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator implements ListIterator<Object> {
    private final List<?> list;
    private int index;

    public IndexedListIterator(List<?> list, int index) {
        if (index < 0 || index > list.size()) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + list.size());
        }
        this.list = list;
        this.index = index;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return list.get(index++);
    }

    @Override
    public boolean hasPrevious() {
        return index > 0;
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) throw new NoSuchElementException();
        return list.get(--index);
    }

    @Override
    public int nextIndex() {
        return index;
    }

    @Override
    public int previousIndex() {
        return index - 1;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
