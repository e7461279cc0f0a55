/*
 * Holds two text views. The rootView argument is accepted but not stored, so the binding keeps no
 * reference to the parent.
 */
package app.remove.support;

import android.view.ViewGroup;
import android.widget.TextView;

public final class TextPairBinding {
    public final TextView primaryText;
    public final TextView secondaryText;

    public TextPairBinding(ViewGroup rootView, TextView primaryText, TextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
