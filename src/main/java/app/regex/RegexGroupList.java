/*
 * Read-only list whose behavior is fixed by the constructor that is called: kind picks the source,
 * and each method switches on it. In the matcher case, size counts the whole match plus each
 * group, get turns a missing group into "", and the search methods reject non-String arguments
 * before using the inherited search. In the list case, get maps the index through toBackingIndex,
 * and iterators are IndexedListIterator instances over this list.
 */
package app.regex;

import app.collections.CollectionUtilsKt;
import app.iterators.IndexedListIterator;

import kotlin.collections.AbstractList;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

/**
 * Read-only list view: kind 0 exposes the groups of a matcher, kind 1 wraps a list.
 */
public final class RegexGroupList extends AbstractList {
    /**
     * Only the constructors set this, to 0 or 1; getSize, get, iterator and listIterator treat any
     * value but 1 as the matcher case.
     */
    public final int kind;
    /**
     * An EditorState when kind is 0 and a List when kind is 1, cast again on each access.
     */
    public final Object source;

    public RegexGroupList(EditorState matcherState) {
        this.kind = 0 ;
        this.source = matcherState;
    }

    public RegexGroupList(List source) {
        this.kind = 1 ;
        this.source = source;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            default:
                // groupCount() leaves out group 0, the whole match, hence the +1; for example,
                // pattern (a)(b) gives a size of 3.
                return (((EditorState)this.source).matcher.groupCount() + 1);
            case 1:
                return ((List)this.source).size();
        }
    }

    @Override
    public boolean contains(Object object) {
        switch (this.kind) {
            case 0: {
                // Every element here is a String, so any other type can be rejected without a
                // scan.
                if (!(object instanceof String)) {
                    return false;
                }
                return super.contains((String)object);
            }
        }
        return super.contains(object);
    }

    @Override
    public final Object get(int index) {
        switch (this.kind) {
            default: {
                String group = ((EditorState)this.source).matcher.group(index);
                // group(index) gives null for a group that took no part in the match; returning ""
                // means no element is ever null.
                group = group == null ? "" : group;
                return group;
            }
            case 1: {
                // The index is not passed straight through but first mapped with this list by
                // toBackingIndex.
                return ((List)this.source).get(CollectionUtilsKt.toBackingIndex(index, this));
            }
        }
    }

    @Override
    public int indexOf(Object object) {
        switch (this.kind) {
            case 0: {
                if (!(object instanceof String)) {
                    return -1;
                }
                return super.indexOf((String)object);
            }
        }
        return super.indexOf(object);
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            default: {
                return super.iterator();
            }
            case 1: {
                // The list case iterates with IndexedListIterator starting at position 0 of this
                // list.
                return new IndexedListIterator(this, 0);
            }
        }
    }

    @Override
    public int lastIndexOf(Object object) {
        switch (this.kind) {
            case 0: {
                if (!(object instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String)object);
            }
        }
        return super.lastIndexOf(object);
    }

    @Override
    public ListIterator listIterator() {
        switch (this.kind) {
            default: {
                return super.listIterator();
            }
            case 1: {
                return new IndexedListIterator(this, 0);
            }
        }
    }

    @Override
    public ListIterator listIterator(int index) {
        switch (this.kind) {
            default: {
                return super.listIterator(index);
            }
            // Empty case that breaks out of the switch, so the list case reaches the
            // IndexedListIterator below, starting at the given index.
            case 1: {
            }
        }
        return new IndexedListIterator(this, index);
    }
}
