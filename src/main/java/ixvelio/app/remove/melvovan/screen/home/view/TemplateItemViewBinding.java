package ixvelio.app.remove.melvovan.screen.home.view;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of a white template card (TemplateItemView), as HomeTemplateWhiteItemViewModel reads them:
 * a the card, b the preview frame inside it, c the title under the preview, d the preview image.
 */
public final class TemplateItemViewBinding {
    public final ConstraintLayout a;
    public final FrameLayout b;
    public final TextView c;
    public final ImageView d;

    public TemplateItemViewBinding(ConstraintLayout a, FrameLayout b, TextView c, ImageView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
