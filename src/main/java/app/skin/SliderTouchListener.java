/*
 * Slider touch callbacks that report analytics, chosen by kind. Kinds 0 to 3 log one fixed skin or
 * sky event from a() and do nothing in b(). Any other kind does nothing in a(). In b() it logs a
 * text-size event with the slider's current value. Each branch casts the view to Slider, so a view
 * of another type throws ClassCastException.
 */
package app.skin;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.c_2;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.b_2;

import app.firebase.analytics.FirebaseAnalyticsHolder;

import kotlin.Pair;

public final class SliderTouchListener implements b_2 {
    /**
     * Kinds 0, 1, 2 and 3 pick the event names below. Every other value falls through to the
     * text-size branch.
     */
    public final int kind;

    public SliderTouchListener(int kind) {
        this.kind = kind;
    }

    /**
     * Each event in this method is sent with an empty Bundle, so only the event name is recorded.
     */
    @Override
    public final void a(View view) {
        switch (this.kind) {
            case 0:
                Slider slider = (Slider) view;
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("SKIN_AI_CLICK_INTENSITY", new Bundle());
                return;
            case 1:
                Slider slider2 = (Slider) view;
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("SKIN_AI_CLICK_WHITENING", new Bundle());
                return;
            case 2:
                Slider slider3 = (Slider) view;
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", new Bundle());
                return;
            case 3:
                Slider slider4 = (Slider) view;
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("SKY_EDITOR_EFFECT_SETTING_CLICK_FILTER", new Bundle());
                return;
            default:
                Slider slider5 = (Slider) view;
                return;
        }
    }

    /**
     * This method only logs something for kinds outside 0 to 3. The other cases cast the view and
     * return.
     */
    @Override
    public final void b(View view) {
        switch (this.kind) {
            case 0:
                Slider slider = (Slider) view;
                return;
            case 1:
                Slider slider2 = (Slider) view;
                return;
            case 2:
                Slider slider3 = (Slider) view;
                return;
            case 3:
                Slider slider4 = (Slider) view;
                return;
            default:
                Slider slider5 = (Slider) view;
                float value2 = slider5.getValue();
                // The float value is cast to int, which drops the fraction, so 14.7 is logged as
                // text_size 14.
                Bundle e = c_2.e(new Pair[]{new Pair("text_size", Integer.valueOf((int) value2))});
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("SNAP_BG_TEXT_EDITOR_CLICK_TEXT_SIZE", e);
                return;
        }
    }
}
