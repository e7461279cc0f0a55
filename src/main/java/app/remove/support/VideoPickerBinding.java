/*
 * Inflates the image picker's layout and looks up its toolbar, album title row, permission prompt,
 * image and album lists, empty text and ad container once, keeping each as a final field the
 * activity reads directly. The constructor is private, so inflate is the one way in: it builds the
 * tree and hands the root to the constructor, which resolves all twelve ids against it.
 */
package app.remove.support;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of layout/activity_image_picker.xml (ImagePickerActivity): only the views the activity and its
 * handlers look up.
 */
public final class VideoPickerBinding {
    private final ConstraintLayout rootView;
    public final LinearLayout toolbar;
    public final ImageView backButton;
    public final LinearLayout layoutAlbumTitle;
    public final TextView tvAlbumName;
    public final ImageView arrowIcon;
    public final LinearLayout layoutUpdatePermission;
    public final TextView updatePermissionText;
    public final EpoxyRecyclerView imageRecyclerView;
    public final TextView emptyView;
    public final FrameLayout adContainer;
    public final FrameLayout layoutAlbum;
    public final EpoxyRecyclerView albumRecyclerView;

    /**
     * Every field is set once here; findViewById returns null when no descendant has the id, and a
     * view of another class makes its assignment throw ClassCastException.
     */
    private VideoPickerBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.layoutAlbumTitle = rootView.findViewById(R.id.layoutAlbumTitle);
        this.tvAlbumName = rootView.findViewById(R.id.tvAlbumName);
        this.arrowIcon = rootView.findViewById(R.id.arrowIcon);
        this.layoutUpdatePermission = rootView.findViewById(R.id.layoutUpdatePermission);
        this.updatePermissionText = rootView.findViewById(R.id.updatePermissionText);
        this.imageRecyclerView = rootView.findViewById(R.id.imageRecyclerView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.layoutAlbum = rootView.findViewById(R.id.layoutAlbum);
        this.albumRecyclerView = rootView.findViewById(R.id.albumRecyclerView);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static VideoPickerBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and left detached for the activity to attach, and the cast needs
        // a ConstraintLayout at the layout's root.
        View root = inflater.inflate(R.layout.activity_image_picker, null, false);
        return new VideoPickerBinding((ConstraintLayout) root);
    }
}
