package app.onboarding;

import android.os.Bundle;

import app.firebase.analytics.FirebaseAnalyticsHolder;
import w0.w0_2;

public final class BooleanStateSetter implements ln.a_2 {
    public final w0_2 state;
    public final int kind;

    public BooleanStateSetter(w0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and any unknown kind set false. Kinds 1 and 2 set true.
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return ym.c0_2.a;
            case 1:
                this.state.setValue(Boolean.TRUE);
                // Only kind 1 logs an event, and it does so after the state is already true.
                Bundle bundle = new Bundle();
                FirebaseAnalyticsHolder.getAnalytics().a.zzy("PASSPORT_MAKER_HOME_COUNTRY_CLICK_HOME_COUNTRY", bundle);
                return ym.c0_2.a;
            case 2:
                this.state.setValue(Boolean.TRUE);
                return ym.c0_2.a;
            default:
                this.state.setValue(Boolean.FALSE);
                return ym.c0_2.a;
        }
    }
}
