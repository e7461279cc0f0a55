// Stand-in for androidx.media3:media3-ui (Android-only AAR): PlayerView, the view a player shows
// its frames in. With no decoder here it is a plain dark surface that holds its player and its
// controller settings; showController / hideController, and f/e are R8's names of showController(boolean) and
// shouldShowControllerIndefinitely().
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean useController;
    private int resizeMode;
    private boolean controllerHideOnTouch = true;
    private boolean controllerAutoShow = true;
    private int controllerShowTimeoutMs = 5000;
    /** How long the controller shows: -1 hidden, 0 until hidden, else ms. */
    private int controllerShownMs = -1;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public Player getPlayer() { return player; }
    public void setPlayer(Player player) { this.player = player; }
    public boolean getUseController() { return useController; }
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) controllerShownMs = -1;
    }
    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }
    public void setControllerHideOnTouch(boolean hide) { controllerHideOnTouch = hide; }
    public void setControllerAutoShow(boolean autoShow) { controllerAutoShow = autoShow; }
    public void setControllerShowTimeoutMs(int timeoutMs) { controllerShowTimeoutMs = timeoutMs; }

    /** Whether the controller should stay until hidden: no player, or auto-show while not playing. */
    public boolean e() {
        if (player == null) return true;
        if (!controllerAutoShow) return false;
        if (player instanceof ExoPlayer) {
            ExoPlayer p = (ExoPlayer) player;
            int state = p.getPlaybackState();
            return state == Player.STATE_IDLE || state == Player.STATE_ENDED || !p.getPlayWhenReady();
        }
        return true;
    }

    /** Shows the controller for the show timeout (showController()). */
    public void showController() { f(e()); }

    /** Hides the controller. */
    public void hideController() { controllerShownMs = -1; }

    /** Shows the controller, until hidden or for the show timeout. */
    public void f(boolean showIndefinitely) {
        if (!useController) return;
        controllerShownMs = showIndefinitely ? 0 : controllerShowTimeoutMs;
    }
}
