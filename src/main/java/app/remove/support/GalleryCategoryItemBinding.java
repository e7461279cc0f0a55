package app.remove.support;

import android.view.View;
import android.widget.TextView;

/**
 * The gallery category item's views: its root (the item view itself) and the category's title.
 */
public final class GalleryCategoryItemBinding {
    public final View root;
    public final TextView title;

    public GalleryCategoryItemBinding(View root, TextView title) {
        this.root = root;
        this.title = title;
    }
}
