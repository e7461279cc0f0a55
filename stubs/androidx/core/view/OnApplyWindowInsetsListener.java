// Stands in for androidx.core:core (Android-only AAR): the insets listener ViewCompat sets on a view.
package androidx.core.view;

import android.view.View;

public interface OnApplyWindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets);
}
