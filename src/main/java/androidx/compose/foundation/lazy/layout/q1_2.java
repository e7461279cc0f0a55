/*
 * Accepts o1_2 requests; b_2 queues them and i0_2 drops them.
 */
package androidx.compose.foundation.lazy.layout;

public interface q1_2 {
    void e(o1_2 request);
}
