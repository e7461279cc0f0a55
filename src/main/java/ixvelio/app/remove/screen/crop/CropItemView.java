package ixvelio.app.remove.screen.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cropbinding.CropItemBinding;

/**
 * One option of the crop menu (the app's missing view, written from CropItemViewModel): the setters keep the
 * icon, title, selection and click listener, which the model's post-bind pushes to the row's views.
 */
public final class CropItemView extends FrameLayout {
    public final CropItemBinding binding;
    public int icon;
    public String title;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public CropItemView(Context context) {
        super(context);
        this.binding = CropItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public String getTitle() {
        return this.title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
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
