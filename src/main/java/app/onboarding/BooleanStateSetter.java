/*
 * Sets a Boolean MutableState when invoked, and kind picks the value: kinds 1 and 2 set true,
 * while kind 0 and any other kind set false. Kind 1 also passes the
 * PASSPORT_MAKER_HOME_COUNTRY_CLICK_HOME_COUNTRY event name and an empty Bundle to the analytics
 * holder, after the state has been set. Each branch returns Unit.INSTANCE, as a no-argument Kotlin
 * function must.
 */
package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final MutableState state;
    public final int kind;

    public BooleanStateSetter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.TRUE);
                FirebaseAnalyticsHolder.INSTANCE.getAnalytics().a.zzy("PASSPORT_MAKER_HOME_COUNTRY_CLICK_HOME_COUNTRY", new Bundle());
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
