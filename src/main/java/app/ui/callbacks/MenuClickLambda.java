/*
 * Function0 that forwards a click to onClick, with kind deciding whether a named event is passed
 * first. Only kinds 2 and 3 add a step: each sends its event name with an empty Bundle through
 * FirebaseAnalyticsHolder before the callback. Every other kind, including values above 10 or
 * below 0, only calls onClick.
 */
package app.ui.callbacks;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class MenuClickLambda implements Function0 {
    /**
     * Selects the branch in invoke; 0, 1 and 4 through 10 behave the same as the default case.
     */
    public final int kind;
    public final Function0 onClick;

    public MenuClickLambda(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 onClick = this.onClick;
        switch (kind) {
            case 0: {
                onClick.invoke();
                return unit; }
            case 1: {
                onClick.invoke();
                return unit; }
            case 2: {
                Bundle bundle = new Bundle();
                // The event goes out before onClick runs, so it is sent even if the callback
                // throws.
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_CREATE", bundle);
                onClick.invoke();
                return unit; }
            case 3: {
                Bundle bundle = new Bundle();
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("PASSPORT_MAKER_HOMEPAGE_CLICK_SEE_ALL", bundle);
                onClick.invoke();
                return unit; }
            case 4: {
                onClick.invoke();
                return unit; }
            case 5: {
                onClick.invoke();
                return unit; }
            case 6: {
                onClick.invoke();
                return unit; }
            case 7: {
                onClick.invoke();
                return unit; }
            case 8: {
                onClick.invoke();
                return unit; }
            case 9: {
                onClick.invoke();
                return unit; }
            case 10: {
                onClick.invoke();
                return unit; }
            default: {
                onClick.invoke();
                return unit; }
        }
    }
}
