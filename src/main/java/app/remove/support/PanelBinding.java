/*
 * Holds an icon and three panel layouts, each set once by either constructor.
 */
package app.remove.support;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PanelBinding {
    public final ImageView iconImage;
    public final ConstraintLayout leftPanel;
    public final ConstraintLayout centerPanel;
    public final ConstraintLayout rightPanel;

    public PanelBinding(ImageView iconImage, ConstraintLayout leftPanel, ConstraintLayout centerPanel, ConstraintLayout rightPanel) {
        this.iconImage = iconImage;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

    /**
     * Fills the same fields as the first constructor but takes the first two parameters in swapped
     * order. The two overloads differ only in the order of parameter types.
     */
    public PanelBinding(ConstraintLayout leftPanel, ImageView iconImage, ConstraintLayout centerPanel, ConstraintLayout rightPanel) {
        this.leftPanel = leftPanel;
        this.iconImage = iconImage;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }
}
