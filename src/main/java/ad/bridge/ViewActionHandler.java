/*
 * Applies bridge events to one overlay image view, with the action code fixed at construction: 0
 * toggles visibility, 1 sets position and size through the view's FrameLayout params, and any
 * other code loads an image from a file path. Each branch acts only when OverlayView.handlesEvent
 * accepts the event for this view, and none of them sends a reply.
 */
package ad.bridge;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;

import app.melvovan.compose.SharedHelpers;

public final class ViewActionHandler implements ActionHandler
{
    public final int action;

    public final OverlayView view;

    public ViewActionHandler(OverlayView overlayView, int i) {
        action = i;
        view = overlayView;
    }

    @Override
    public final void apply(AdEvent adEvent) {
        int i = action;
        final OverlayView view = this.view;
        switch (i) {
            case 0:
                if (OverlayView.handlesEvent(view, adEvent)) {
                    JsonMap jsonMap = adEvent.params;
                    if (jsonMap.getBoolean("visible")) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE hides the view but keeps its layout space, so showing it again
                        // does not shift other views.
                        view.setVisibility(View.INVISIBLE);
                    }
                }
                return;
            case 1:
                if (OverlayView.handlesEvent(view, adEvent)) {
                    JsonMap jsonMap2 = adEvent.params;
                    view.posX = jsonMap2.getInt("x");
                    view.posY = jsonMap2.getInt("y");
                    view.viewWidth = jsonMap2.getInt("width");
                    view.viewHeight = jsonMap2.getInt("height");
                    if (view.alignBottomRight) {
                        // Scale by the display factor and anchor the view at its bottom-right corner
                        SharedHelpers.getAdsManager().getLaunchInfo();
                        float g = LaunchInfo.getDisplayScale();
                        // Example: a requested height of 100, scale 2 and intrinsic height 50 give
                        // f = 4, so the height becomes 200 and, with intrinsic width 30, the width
                        // becomes 120; x 500 and y 800 become 380 and 600, so the given point is
                        // the bottom-right corner.
                        float f = ((float) view.viewHeight) * g / ((float) view.getDrawable().getIntrinsicHeight());
                        view.viewHeight = (int) (view.getDrawable().getIntrinsicHeight() * f);
                        view.viewWidth = (int) (f * (float) view.getDrawable().getIntrinsicWidth());
                        view.posX -= view.viewWidth;
                        view.posY -= view.viewHeight;
                    }
                    // The cast requires the view's current params to be FrameLayout params; the
                    // left and top margins place the view's top-left corner.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.setMargins(view.posX, view.posY, 0, 0);
                    layoutParams.width = view.viewWidth;
                    layoutParams.height = view.viewHeight;
                    view.setLayoutParams(layoutParams);
                }
                return;
            default:
                if (OverlayView.handlesEvent(view, adEvent)) {
                    JsonMap jsonMap3 = adEvent.params;
                    // The path is kept on the view before the image is set from a file URI built
                    // from it.
                    view.filePath = jsonMap3.getString("filepath");
                    view.setImageURI(Uri.fromFile(new File(view.filePath)));
                }
                return;
        }
    }
}
