/*
 * Composes chip content under a color scheme picked by selected. The two schemes are built once at
 * class load, and they go with fixed shapes and AppTypography to b1_2.a, while Compose change bits
 * decide whether the body can be skipped.
 */
package app.ui.theme;

import e1.d_2;

import i0.e_2;

import p1.w_2;

import app.lambdas.b1_2;
import androidx.compose.material3.ColorScheme;
import app.lambdas.i0_2;
import androidx.compose.material3.Shapes;
import app.lambdas.Theme;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

public abstract class ChipStyles {
    public static final ColorScheme selectedStyle = i0_2.e(
        ThemeColors.primary,
        w_2.d,
        w_2.d,

        ThemeColors.accent,
        w_2.d,
        ThemeColors.accent,
        w_2.d,

        -647172
    );

    public static final ColorScheme unselectedStyle = i0_2.e(
        ThemeColors.primary,
        w_2.d,

        w_2.b,
        w_2.d,
        w_2.b,
        w_2.d,
        0L,

        -122884
    );







    public static final void chipContent(boolean selected, d_2 modifier, Composer composer, int changed, int defaultsMask) {
        composer = composer.startRestartGroup(-402176380);
        int defaultSelected = defaultsMask & 1;
        int changum;
        // Bits 1–2 (mask 6) carry selected's state: they are set to 6 when the value is defaulted,
        // become 4 (changed) or 2 (same) when the caller left them 0, and are otherwise kept.
        if (defaultSelected != 0) {
            changum = changed | 6;
        } else if ((changed & 6) == 0) {
            changum = (composer.changed(selected) ? 4 : 2) | changed;
        } else {
            changum = changed;
        }
        // Bits 4–5 (mask 48) do the same for modifier: 32 if changedInstance reports a new
        // instance, 16 if not.
        if ((changed & 48) == 0) {
            changum |= composer.changedInstance(modifier) ? 32 : 16;
        }
        // The body is skipped only when bit 0 is clear and both parameters read as unchanged: 2 +
        // 16 = 18 under mask 19.
        if ((changum & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultSelected != 0) {
                selected = true;
            }
            float radius = 4;
            Shapes shapes = Theme.x2_2(e_2.a(radius), e_2.a(radius), e_2.a(0), 17);
            // changum << 6 moves the modifier's 16 or 32 to 1024 or 2048, inside 7168, the slot of
            // b1_2.a's fourth argument, where modifier is passed; 384 fills the third slot.
            b1_2.a(selected ? selectedStyle : unselectedStyle, shapes, AppTypography.typography, modifier, composer, changum << 6 & 7168 | 384);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Recomposition reruns chipContent with the original changed value and mask, so the
            // default bit still applies.
            scope.updateScope(new ChipContentLambda(selected, modifier, changed, defaultsMask));
        }
    }
}
