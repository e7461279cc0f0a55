// Stand-in for Compose UI's R8-renamed Alignment companion: DEFAULT = Alignment.TopEnd (a close
// button's corner).
package app.layout;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment DEFAULT = Alignment.Companion.getTopEnd();

    private Alignments() {
    }
}
