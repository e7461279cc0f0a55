// Stands in for androidx.core:core (Android-only AAR): ViewCompat, the members the callers use, as the
// framework calls they are on API 35. No unhandled-key-event listeners are ever added through this class, so
// the two unhandled-key dispatches find none and report the event as not handled.
package androidx.core.view;

import android.view.KeyEvent;
import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            WindowInsetsCompat result = listener.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, v));
            return result.toWindowInsets();
        });
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static boolean hasOnClickListeners(View view) {
        return view.hasOnClickListeners();
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static boolean dispatchUnhandledKeyEventBeforeHierarchy(View root, KeyEvent evt) {
        return false;
    }

    public static boolean dispatchUnhandledKeyEventBeforeCallback(View root, KeyEvent evt) {
        return false;
    }
}
