package app.ui.theme;

import e1.d_2;

import i0.e_2;

import p1.w_2;

import app.lambdas.b1_2;
import app.lambdas.g0_2;
import app.lambdas.i0_2;
import app.lambdas.x2_2;

import w0.j1_2;
import w0.o_2;

public abstract class ChipStyles {
    /**
     * Reading ThemeColors here triggers its class initialization before either style is built.
     */
    public static final g0_2 selectedStyle = i0_2.e(
        ThemeColors.primary,
        w_2.d,
        w_2.d,

        ThemeColors.accent,
        w_2.d,
        ThemeColors.accent,
        w_2.d,

        -647172
    );

    public static final g0_2 unselectedStyle = i0_2.e(
        ThemeColors.primary,
        w_2.d,

        w_2.b,
        w_2.d,
        w_2.b,
        w_2.d,
        0L,

        -122884
    );







    public static final void chipContent(boolean selected, d_2 modifier, o_2 composer, int changed, int defaultsMask) {
        composer.T(-402176380);
        // Bit 1 of defaultsMask means the caller left selected at its default, which is set to
        // true below.
        int defaultSelected = defaultsMask & 1;
        int changum;
        if (defaultSelected != 0) {
            changum = changed | 6;
        } else if ((changed & 6) == 0) {
            changum = (composer.g(selected) ? 4 : 2) | changed;
        } else {
            changum = changed;
        }
        if ((changed & 48) == 0) {
            changum |= composer.h(modifier) ? 32 : 16;
        }
        // The body is skipped only when bits 2 and 16 are set, bit 1 is clear and composer.x()
        // holds, for example changum 18.
        if ((changum & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            if (defaultSelected != 0) {
                selected = true;
            }
            float radius = 4;
            x2_2 shapes = new x2_2(e_2.a(radius), e_2.a(radius), e_2.a(0), 17);
            // Shifting left by 6 and masking with 7168 moves the modifier bits: 32 becomes 2048,
            // and adding 384 gives 2432.
            b1_2.a(selected ? selectedStyle : unselectedStyle, shapes, AppTypography.typography, modifier, composer, changum << 6 & 7168 | 384);
        }
        j1_2 scope = composer.r();
        if (scope != null) {
            // The callback receives the caller's original changed value, not changum.
            scope.d = new ChipContentLambda(selected, modifier, changed, defaultsMask);
        }
    }
}
