/*
 * Inflates the action dialog layout and looks up its icon, title, message and two buttons once, so
 * callers reach them through fields instead of searching the tree again. The layout's root must be
 * a LinearLayout, or the cast in inflate throws.
 */
package app.remove.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of layout/dialog_action.xml (ActionDialog).
 */
public final class ActionDialogBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView txtTitle;
    public final TextView txtMessage;
    public final Button btnPrimary;
    public final Button btnSecondary;

    private ActionDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivIcon = rootView.findViewById(R.id.ivIcon);
        this.txtTitle = rootView.findViewById(R.id.txtTitle);
        this.txtMessage = rootView.findViewById(R.id.txtMessage);
        this.btnPrimary = rootView.findViewById(R.id.btnPrimary);
        this.btnSecondary = rootView.findViewById(R.id.btnSecondary);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActionDialogBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's own layout params from the XML are not applied until
        // the caller attaches it, for example as a dialog's content.
        View root = inflater.inflate(R.layout.dialog_action, null, false);
        return new ActionDialogBinding((LinearLayout) root);
    }
}
