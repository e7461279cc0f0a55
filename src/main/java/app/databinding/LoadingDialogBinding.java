/*
 * Wraps the loading dialog's inflated layout. inflate builds the view tree, and the constructor
 * looks up the loader image and title text once, so callers reach them as fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

/**
 * View binding of layout/dialog_loading.xml (the loading dialogs).
 */
public final class LoadingDialogBinding {
    private final LinearLayout rootView;
    public final ImageView loader;
    public final TextView tvTitle;

    private LoadingDialogBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.loader = rootView.findViewById(R.id.loader);
        this.tvTitle = rootView.findViewById(R.id.tvTitle);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must attach the root itself. The
        // cast means the layout's top view has to be a LinearLayout.
        View root = inflater.inflate(R.layout.dialog_loading, null, false);
        return new LoadingDialogBinding((LinearLayout) root);
    }
}
