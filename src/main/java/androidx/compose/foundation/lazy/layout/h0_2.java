/*
 * Item provider contract. o0_2 uses d(index) as an item's subcompose key and c(index), null by
 * default, as its content type.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.runtime.Composer;

public interface h0_2 {
    int a(Object key);

    int b();

    default Object c(int index) {
        return null;
    }

    Object d(int index);

    void e(int index, Object key, Composer composer, int changed);
}
