package cropbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.R;

/**
 * The views of crop_item that the crop menu's item binds (the app's missing view binding, written from
 * CropItemViewModel): the row, its icon and its title.
 */
public final class CropItemBinding {
    public final ConstraintLayout container;
    public final AppCompatImageView icon;
    public final TextView title;

    public CropItemBinding(ConstraintLayout container, AppCompatImageView icon, TextView title) {
        this.container = container;
        this.icon = icon;
        this.title = title;
    }

    /** Inflates the row into [parent]. */
    public static CropItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.crop_item, parent, false);
        parent.addView(root);
        return new CropItemBinding(root, root.findViewById(R.id.icon), root.findViewById(R.id.title));
    }
}
