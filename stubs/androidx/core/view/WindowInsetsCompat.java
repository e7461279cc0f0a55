// Stands in for androidx.core:core (Android-only AAR): WindowInsetsCompat over the framework WindowInsets
// (API 30+ types), with the members the callers use.
package androidx.core.view;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public class WindowInsetsCompat {
    public static final WindowInsetsCompat CONSUMED = new WindowInsetsCompat(WindowInsets.CONSUMED);

    private final WindowInsets mInsets;

    private WindowInsetsCompat(WindowInsets insets) {
        mInsets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets) {
        return new WindowInsetsCompat(insets);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // The view is ignored; androidx, for an attached view, also copies its root window insets
        // and root view bounds into the result.
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return mInsets;
    }

    public Insets getInsets(int typeMask) {
        return Insets.toCompatInsets(mInsets.getInsets(typeMask));
    }

    public static final class Type {
        private Type() {
        }

        public static int statusBars() {
            return WindowInsets.Type.statusBars();
        }

        public static int navigationBars() {
            return WindowInsets.Type.navigationBars();
        }

        public static int systemBars() {
            return WindowInsets.Type.systemBars();
        }

        public static int ime() {
            return WindowInsets.Type.ime();
        }
    }
}
