// Stand-in for androidx.core.util.Consumer (androidx.core, Android-only AAR): accept(t) hands t on.
package androidx.core.util;

@FunctionalInterface
public interface Consumer<T> {
    void accept(T t);
}
