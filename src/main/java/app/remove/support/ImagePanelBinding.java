/*
 * Pairs an image view with its content layout so that callers reach both through fields.
 */
package app.remove.support;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePanelBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout contentLayout;

    public ImagePanelBinding(AppCompatImageView imageView, ConstraintLayout contentLayout) {
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }
}
