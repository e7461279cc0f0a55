package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import bindings.AdjustItemBinding;

/**
 * One adjustment of an image layer (AdjustItemViewModel's view): its icon and title, whether it is the
 * picked one, and what a click on it does. The setters only keep the values; the model's post-bind shows them.
 */
public final class AdjustItemView extends FrameLayout {
    public final AdjustItemBinding binding;
    public int icon = -1;
    public String title;
    public boolean itemSelected;
    public View.OnClickListener clickListener;

    public AdjustItemView(Context context) {
        super(context, null);
        binding = AdjustItemBinding.inflate(LayoutInflater.from(context), this);
    }

    public String getTitle() {
        return title;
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
