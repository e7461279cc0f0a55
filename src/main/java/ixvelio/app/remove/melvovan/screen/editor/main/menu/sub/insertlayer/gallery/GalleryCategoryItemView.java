package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.remove.support.GalleryCategoryItemBinding;

/**
 * One album of the insert-layer gallery (GalleryCategoryItemViewModel's view): its title, whether it is the
 * picked one, and what a click on it does. The setters only keep the values; the model's post-bind shows them.
 */
public final class GalleryCategoryItemView extends FrameLayout {
    public final GalleryCategoryItemBinding binding;
    public String title;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public GalleryCategoryItemView(Context context) {
        super(context, null);
        TextView titleView = new TextView(context);
        addView(titleView);
        binding = new GalleryCategoryItemBinding(this, titleView);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
