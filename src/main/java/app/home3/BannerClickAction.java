/*
 * Wraps a click callback and pairs it with an event name that is passed, with an empty Bundle, to
 * vf.a_2.a().a.zzy. kind picks the event name and whether the callback runs before or after that
 * call.
 */
package app.home3;

import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerClickAction implements Function0<Object> {

    public final int kind;

    public final NavigationMarker holder;

    public final Function0 onClick;

    /**
     * The two-argument form always sets kind 0, the bottom-banner click.
     */
    public BannerClickAction(Function0 function0, NavigationMarker homeAnalytics) {
        this.kind = 0;
        this.onClick = function0;
        this.holder = homeAnalytics;
    }

    public BannerClickAction(NavigationMarker homeAnalytics, Function0 function0, int i) {
        this.kind = i;
        this.holder = homeAnalytics;
        this.onClick = function0;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                onClick.invoke();
                // getClass throws if holder is null, so a missing holder stops the event after
                // onClick has already run.
                holder.getClass();
                vf.a_2.a().a.zzy("HOMEPAGE_CLICK_BOTTOM_BANNER", new Bundle());
                return Unit.INSTANCE;
            case 1:
                holder.getClass();
                vf.a_2.a().a.zzy("HOMEPAGE_BOTTOM_BANNER_CLICK_CLOSE", new Bundle());
                onClick.invoke();
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here and sends the limited-deal close event.
            default:
                holder.getClass();
                vf.a_2.a().a.zzy("LIMITED_DEAL_POPUP_CLICK_CLOSE", new Bundle());
                onClick.invoke();
                return Unit.INSTANCE;
        }

    }
}
