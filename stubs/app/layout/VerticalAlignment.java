// Stand-in for Compose UI's R8-renamed Modifier companion (VerticalAlignment.INSTANCE = Modifier).
package app.layout;

import androidx.compose.ui.Modifier;

public final class VerticalAlignment {
    public static final Modifier INSTANCE = Modifier.Companion;

    private VerticalAlignment() {
    }
}
