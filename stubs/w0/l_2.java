// Stand-in for Compose runtime's R8-renamed Composer.Companion: a = Composer.Empty.
package w0;

import androidx.compose.runtime.Composer;

public final class l_2 {
    public static final Object a = Composer.Companion.getEmpty();

    private l_2() {
    }
}
