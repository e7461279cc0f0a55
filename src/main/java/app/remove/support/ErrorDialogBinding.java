/*
 * Inflates the error dialog's layout and looks up its icon, title, subtitle and cancel views once,
 * so callers read fields rather than search the tree; getRoot returns the top view to show.
 */
package app.remove.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of layout/dialog_error.xml (ErrorDialog).
 */
public final class ErrorDialogBinding {
    private final LinearLayout rootView;
    public final ImageView ivError;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvCancel;

    private ErrorDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivError = rootView.findViewById(R.id.ivError);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
        this.tvSubtitle = rootView.findViewById(R.id.tvSubtitle);
        this.tvCancel = rootView.findViewById(R.id.tvCancel);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ErrorDialogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the view stays detached until its host adds it, and the cast
        // needs a LinearLayout at the layout's root.
        View root = inflater.inflate(R.layout.dialog_error, null, false);
        return new ErrorDialogBinding((LinearLayout) root);
    }
}
