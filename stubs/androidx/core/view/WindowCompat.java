// Stands in for androidx.core:core (Android-only AAR): WindowCompat.setDecorFitsSystemWindows, the framework
// call on API 30+.
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
