/*
 * Holds a start index a, a size b and a t_2 c. The constructor rejects a negative start, or a size
 * of zero or less, with IllegalArgumentException.
 */
package androidx.compose.foundation.lazy.layout;

import util.StringHelper;

public final class g_2 {
    public final int a;
    public final int b;
    public final t_2 c;

    public g_2(int a, int b, t_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
        if (a < 0) {
            String message = StringHelper.join(a, "startIndex should be >= 0, but was ");
            throw new IllegalArgumentException(message.toString());
        }
        if (b <= 0) {
            String message = StringHelper.join(b, "size should be >0, but was ");
            throw new IllegalArgumentException(message.toString());
        }
    }
}
