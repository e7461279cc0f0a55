/*
 * Wraps a tab's TextView. inflate builds it from custom_tab_layout with no parent, and the second
 * constructor keeps only its auto label.
 */
package app.remove.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView;

public final class TabItemBinding {
    public final TextView labelText;

    public TabItemBinding(TextView labelText) {
        this.labelText = labelText;
    }

    /**
     * Every argument except auto is dropped, so getRoot returns that label rather than rootView.
     */
    public TabItemBinding(EditorMenuMainView rootView, LayerActionItemView cutoutButton, LayerActionItemView resetButton, LayerActionItemView hdButton, LayerActionItemView editButton, TextView auto, LinearLayout aiOptionsContainer, LinearLayout manualOptionsContainer) {
        this.labelText = auto;
    }

    /** The tab's view: its label. */
    public TextView getRoot() {
        return labelText;
    }

    public static TabItemBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, the inflated view is not attached to anything. Its root
        // must be a TextView, or the cast below throws ClassCastException.
        View rootView = layoutInflater.inflate(R.layout.custom_tab_layout, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new TabItemBinding((TextView) rootView);
    }
}
