// Stand-in for androidx.media3:media3-ui (Android-only AAR): AspectRatioFrameLayout's resize modes.
package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * This lays out as a plain FrameLayout, with no aspect-ratio resizing, unlike media3's.
 */
public class AspectRatioFrameLayout extends FrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;

    public AspectRatioFrameLayout(Context context) {
        super(context);
    }
}
