/*
 * Two composable bodies selected by kind and shared as the singletons backButtonContent (kind 0)
 * and sliderLabelContent (kind 1). Kind 0 passes the back_button drawable resource through
 * com.facebook.appevents.g_2.p into v2.d0_2.a. Kind 1 takes the result of
 * com.facebook.appevents.i_2.J for tutorial_label_move_slider as the label. It passes that label,
 * the titleSmall TextStyle of the Typography consumed from the Composer and the color p1.w_2.b to
 * n4.b. Each kind skips its body when the Composer is skipping and the low two bits of the flags
 * equal 2.
 */
package app.onboarding;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import ixvelio.app.remove.R;

import app.lambdas.n4;
import app.lambdas.v4_2;

public final class WalkthroughContentComposer implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * kind is the only state, so callers such as WalkthroughComposables reuse these two instances
     * instead of building new ones.
     */
    public static final WalkthroughContentComposer backButtonContent = new WalkthroughContentComposer(0);
    public static final WalkthroughContentComposer sliderLabelContent = new WalkthroughContentComposer(1);
    public final int kind;

    public WalkthroughContentComposer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composeRenderer = (Composer) obj;
                // For example, flags 2 with a skipping Composer skip the body, while flags 0 or a
                // Composer that is not skipping draw it.
                if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer.getSkipping()) {
                    composeRenderer.skipToGroupEnd();
                } else {
                    v2.d0_2.a(com.facebook.appevents.g_2.p(R.drawable.back_button, composeRenderer, 6), null, null, null, null, 0.0f, null, composeRenderer, 48, 124);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composeRenderer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composeRenderer.getSkipping()) {
                    composeRenderer.skipToGroupEnd();
                } else {
                    String label = com.facebook.appevents.i_2.J(R.string.tutorial_label_move_slider, composeRenderer);
                    TextStyle textStyle = ((Typography) composeRenderer.consume(v4_2.a)).getTitleSmall();
                    long color = p1.w_2.b;
                    n4.b(label, androidx.compose.foundation.layout.c_2.h(i1.l_2.a, 16, 8), color, 0L, null, v2.b0_2.j, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composeRenderer, 197040, 0, 65496);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
