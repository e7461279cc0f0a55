/*
 * Maps a key to an int; i0_2 returns -1 for every key.
 */
package androidx.compose.foundation.lazy.layout;

public interface j0_2 {
    int a(Object key);
}
