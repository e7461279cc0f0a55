/*
 * An EditText that reports touches on an ad container as named events. onTouchEvent accepts six
 * pointer actions and builds a JsonMap with the view id, the session id, and the touch position
 * both local to the view and offset by the container position. It then sends that map as an
 * AdEvent to adState.eventTarget. On a release it may also set the manager's active session.
 * matchesEvent tells whether an incoming event is addressed to this view. adState must be set
 * before either method runs, since both dereference it.
 */
package ad.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.appcompat.widget.i4_2;

import app.melvovan.compose.SharedHelpers;
import app.util2.AppUtils;

import java.util.Map;

public final class AdTouchView extends EditText {
    /**
     * Sent as "view_id" with each touch, and compared with the incoming "id" in matchesEvent.
     */
    public int viewId;
    /**
     * containerX and containerY are added to local touch coordinates to get container coordinates:
     * with containerX 100 and a touch at x 25.7, view_x is 25 and container_x is 125.
     */
    public int containerX;
    public int containerY;
    public int width;
    public int height;
    public int fontFamily;
    public int fontStyle;
    public int fontSize;
    public int horizontalAlignment;
    public int verticalAlignment;
    /**
     * Sent with every touch event, and used as the key for the session lookup on release.
     */
    public String adSessionId;
    public String sessionKey;
    public String value;
    public String label;
    /**
     * Supplies the container id, the event target, the ended flag and the session key that
     * matchesEvent compares.
     */
    public AdContainerState adState;

    // Maps an alignment code (0 centre, 1 start/top, 2 end/bottom) to a Gravity value on the chosen axis.
    public static int toGravity(int alignment, boolean horizontal) {
        // Any code other than 0, 1 or 2 takes the default, which returns the same value for both
        // axes.
        switch (alignment) {
            case 1:
                if (horizontal) {
                    return 8388611;
                }
                return 48;
            case 2:
                if (horizontal) {
                    return 8388613;
                }
                return 80;
            case 0:
                if (horizontal) {
                    return 1;
                }
                return 16;
            default:
                return 17;
        }
    }

    /**
     * True only when all three agree: the event's "id" equals viewId, its "container_id" equals
     * the container id, and its "ad_session_id" equals adState.sessionKey rather than adSessionId.
     */
    public final boolean matchesEvent(AdEvent adEvent) {
        JsonMap jsonMap = adEvent.data;
        return jsonMap.getInt("id") == viewId && jsonMap.getInt("container_id") == adState.containerId && jsonMap.optString("ad_session_id").equals(adState.sessionKey);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        AdController adsManager = SharedHelpers.getAdsManager();
        i4_2 sessionsBinding = adsManager.getSessionsBinding();
        // Masks off the pointer index and keeps the action code.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        // Any other action, such as hover, returns false so the touch is not consumed.
        if (!(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP)) {
            return false;
        }
        AdTouchView adTouchView = this;
        // The int cast truncates toward zero, so fractional positions lose their fraction.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        JsonMap jsonMap = new JsonMap();
        AppUtils.putIntegerValue(adTouchView.viewId, "view_id", jsonMap);
        AppUtils.putStringValue(jsonMap, "ad_session_id", adTouchView.adSessionId);
        AppUtils.putIntegerValue(adTouchView.containerX + x, "container_x", jsonMap);
        AppUtils.putIntegerValue(adTouchView.containerY + y, "container_y", jsonMap);
        AppUtils.putIntegerValue(x, "view_x", jsonMap);
        AppUtils.putIntegerValue(y, "view_y", jsonMap);
        // "id" carries the container id, while the view's own id goes under "view_id".
        AppUtils.putIntegerValue(adTouchView.adState.containerId, "id", jsonMap);
        int pointerIndex;
        AdSessionInfo adSessionInfo;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_began", jsonMap).send();
                break;
            case MotionEvent.ACTION_UP:
                // Unless the container has ended, the session stored under adSessionId becomes the
                // manager's active session before the ended event is sent.
                if (!adTouchView.adState.ended) {
                    adSessionInfo = (AdSessionInfo) ((Map) sessionsBinding.g).get(adTouchView.adSessionId);
                    adsManager.activeSession = adSessionInfo;
                }
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_ended", jsonMap).send();
                break;
            case MotionEvent.ACTION_MOVE:
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_moved", jsonMap).send();
                break;
            case MotionEvent.ACTION_CANCEL:
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_cancelled", jsonMap).send();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Takes the index of the pointer that changed: an action of 0x0105 gives (0x0105 &
                // 0xff00) >> 8 = 1.
                pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // The getX() and getY() values written earlier belong to the first pointer, so
                // these four puts overwrite them with the new pointer's position.
                AppUtils.putIntegerValue(((int) motionEvent.getX(pointerIndex)) + adTouchView.containerX, "container_x", jsonMap);
                AppUtils.putIntegerValue(((int) motionEvent.getY(pointerIndex)) + adTouchView.containerY, "container_y", jsonMap);
                AppUtils.putIntegerValue((int) motionEvent.getX(pointerIndex), "view_x", jsonMap);
                AppUtils.putIntegerValue((int) motionEvent.getY(pointerIndex), "view_y", jsonMap);
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_began", jsonMap).send();
                break;
            // A secondary finger lifting is treated like ACTION_UP: it updates the session the
            // same way and sends the same ended event.
            case MotionEvent.ACTION_POINTER_UP:
                pointerIndex = (motionEvent.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                AppUtils.putIntegerValue(((int) motionEvent.getX(pointerIndex)) + adTouchView.containerX, "container_x", jsonMap);
                AppUtils.putIntegerValue(((int) motionEvent.getY(pointerIndex)) + adTouchView.containerY, "container_y", jsonMap);
                AppUtils.putIntegerValue((int) motionEvent.getX(pointerIndex), "view_x", jsonMap);
                AppUtils.putIntegerValue((int) motionEvent.getY(pointerIndex), "view_y", jsonMap);
                if (!adTouchView.adState.ended) {
                    adSessionInfo = (AdSessionInfo) ((Map) sessionsBinding.g).get(adTouchView.adSessionId);
                    adsManager.activeSession = adSessionInfo;
                }
                new AdEvent(adTouchView.adState.eventTarget, "AdContainer.on_touch_ended", jsonMap).send();
                break;
        }
        // Every accepted action is consumed. super.onTouchEvent is never called, so EditText's own
        // handling of these actions does not run.
        return true;
    }

    public AdTouchView(Context context) {
        super(context);
    }
}
