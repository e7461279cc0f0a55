/*
 * Five stateless composable bodies share one Function2 class, told apart by variant and exposed as
 * static singletons. Variant 0 emits nothing, 1 and 3 draw the ic_close drawable, 2 draws
 * premium_item_arrow_down, and any higher variant returns a WindowInsets from
 * InstrumentUtils.insetsOf(0) in place of Unit.
 */
package app.premium;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import app.instrument.InstrumentUtils;
import kotlin.jvm.functions.Function2;
import ixvelio.app.remove.R;
import kotlin.Unit;

public final class PremiumComposableLambda implements Function2 {
    public static final PremiumComposableLambda EMPTY_CONTENT = new PremiumComposableLambda(0);
    public static final PremiumComposableLambda CLOSE_ICON = new PremiumComposableLambda(1);
    public static final PremiumComposableLambda ARROW_DOWN_ICON = new PremiumComposableLambda(2);
    public static final PremiumComposableLambda CLOSE_ICON_ALT = new PremiumComposableLambda(3);
    public static final PremiumComposableLambda ZERO_VALUE = new PremiumComposableLambda(4);

    /**
     * Any value above 3 takes the default branch; among the constants only ZERO_VALUE uses it.
     */
    public final int variant;

    public PremiumComposableLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Object obj3 = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // When the low two bits of the changed mask are 2 and the Composer reports
                // skipping, skipToGroupEnd keeps the existing output; otherwise variant 0 still
                // emits nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return obj3;
            case 1:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Draws the same as variant 3: ic_close with a null content description, the
                    // values 4 and 20 passed to two layout helpers, and p1.w_2.d as the colour
                    // argument.
                    t0.z0_2.a(com.facebook.appevents.g_2.p(R.drawable.ic_close, composer, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(i1.l_2.a, 4), 20), p1.w_2.d, composer, 3504, 0);
                }
                return obj3;
            case 2:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Painter painter = com.facebook.appevents.g_2.p(R.drawable.premium_item_arrow_down, composer, 6);
                    long j = p1.w_2.h;
                    // Unlike the close icon, only one layout helper is applied, with 8, and the
                    // colour argument is p1.w_2.h.
                    t0.z0_2.a(painter, null, androidx.compose.foundation.layout.c_2.g(i1.l_2.a, 8), j, composer, 3504, 0);
                }
                return obj3;
            case 3:
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    t0.z0_2.a(com.facebook.appevents.g_2.p(R.drawable.ic_close, composer, 6), null, androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.c_2.g(i1.l_2.a, 4), 20), p1.w_2.d, composer, 3504, 0);
                }
                return obj3;
            default:
                ((Number) obj2).intValue();
                // The insetsOf call is bracketed in a replace group under a fixed integer key.
                composer.startReplaceGroup(-603085166);
                WindowInsets value = InstrumentUtils.insetsOf(0);
                composer.endReplaceGroup();
                return value;
        }
    }
}
