/*
 * Holds a toolbar's root layout, title text and icon, each assigned once in the constructor, so
 * callers reach them through fields.
 */
package app.remove.support;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {
    public final ImageView iconImage;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    public ToolbarBinding(ConstraintLayout rootLayout, TextView titleText, ImageView iconImage) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
