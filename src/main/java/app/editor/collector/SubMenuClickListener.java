/*
 * One click listener class shared by the photo collage screen, its sub menu, adjust and filter
 * views, and the developer screen, with kind choosing the branch. Installing it makes a view
 * clickable, so taps stop at that view instead of reaching the views behind it.
 */
package app.editor.collector;

import android.view.View;

import ixvelio.app.remove.screen.developer.DeveloperActivity;
import ixvelio.app.remove.screen.photocollage.PhotoCollageActivity;
import ixvelio.app.remove.screen.photocollage.bottommenu.PhotoCollageSubMenuView;
import ixvelio.app.remove.screen.photocollage.bottommenu.adjust.CollageAdjustSubMenuView;
import ixvelio.app.remove.screen.photocollage.bottommenu.filter.CollageFilterSubMenuView;

public final class SubMenuClickListener implements View.OnClickListener {
    public final int kind;

    public SubMenuClickListener(int i) {
        this.kind = i;
    }

    // Clicks are consumed without any action.
    @Override
    public final void onClick(View it) {
        // Each branch only reads a $stable constant, so kind has no effect on behaviour; any kind
        // above 3 takes the developer branch.
        switch (this.kind) {
            case 0: {
                int i = PhotoCollageActivity.$stable;
                return;
            }
            case 1: {
                int i = PhotoCollageSubMenuView.$stable;
                return;
            }
            case 2: {
                int i = CollageAdjustSubMenuView.$stable;
                return;
            }
            case 3: {
                int i = CollageFilterSubMenuView.$stable;
                return;
            }
            default: {
                int i = DeveloperActivity.$stable;
                return;
            }
        }
    }
}
