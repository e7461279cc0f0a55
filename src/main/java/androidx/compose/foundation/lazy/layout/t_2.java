/*
 * Supplies a key function; getType defaults to s_2.d.
 */
package androidx.compose.foundation.lazy.layout;

import kotlin.jvm.functions.Function1;

public interface t_2 {
    Function1 getKey();

    default Function1 getType() {
        return s_2.d;
    }
}
