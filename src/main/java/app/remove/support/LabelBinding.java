/*
 * Keeps only the label TextView; the rootView argument is not stored.
 */
package app.remove.support;

import android.view.ViewGroup;
import android.widget.TextView;

public final class LabelBinding {
    public final TextView labelText;

    public LabelBinding(ViewGroup rootView, TextView labelText) {
        this.labelText = labelText;
    }
}
