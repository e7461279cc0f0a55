/*
 * Builds one Material 3 Typography at class load from the app's inter_* font resources. Each
 * resource id is paired with a b0_2 value through i_2.c, and the eight fonts form one FontFamily.
 * Fifteen text styles made from that family go to Theme.u4_2, and its result is stored once in a
 * static field.
 */
package app.ui.theme;

import com.bumptech.glide.c_2;
import com.facebook.appevents.i_2;

import ixvelio.app.remove.R;

import androidx.compose.material3.Typography;

import font.b0_2;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.ui.text.font.FontFamilyKt;
import kotlin.collections.ArraysKt;

public abstract class AppTypography {
    /**
     * Set once in the static block; ChipStyles.chipContent reads it each time a chip composes.
     */
    public static final Typography typography;

    static {
        // Eight entries, each a font resource id paired with a b0_2 constant through i_2.c; the
        // family keeps this order.
        Font[] fonts = new Font[8];
        fonts[0] = i_2.c(R.font.inter_light, b0_2.f);
        fonts[1] = i_2.c(R.font.inter_regular, b0_2.g);
        fonts[2] = i_2.c(R.font.inter_light, b0_2.f);
        fonts[3] = i_2.c(R.font.inter_medium, b0_2.h);
        fonts[4] = i_2.c(R.font.inter_bold, b0_2.j);
        fonts[5] = i_2.c(R.font.inter_semi_bold, b0_2.i);
        fonts[6] = i_2.c(R.font.inter_extra_bold, b0_2.k);
        fonts[7] = i_2.c(R.font.inter_extra_light, b0_2.e);
        // ArraysKt.toList turns the array into the List that Compose's FontFamily factory takes.
        FontFamily fontFamily = FontFamilyKt.FontFamily(ArraysKt.toList(fonts));

        // All fifteen calls share the family, the leading 0L, the 0 in sixth place and the final
        // 16645977. They differ in the two c_2.r values, the b0_2 constant and the fifth argument,
        // where fractional values such as -0.25 go through c_2.q and whole ones through c_2.r.
        typography = app.lambdas.Theme.u4_2(
            q2.TextStyles.j0_2(0L, c_2.r(57), b0_2.i, fontFamily, c_2.q(-0.25), 0, c_2.r(64), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(45), b0_2.i, fontFamily, c_2.r(0), 0, c_2.r(52), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(36), b0_2.i, fontFamily, c_2.r(0), 0, c_2.r(44), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(32), b0_2.i, fontFamily, c_2.r(0), 0, c_2.r(40), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(28), b0_2.i, fontFamily, c_2.r(0), 0, c_2.r(36), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(24), b0_2.i, fontFamily, c_2.r(0), 0, c_2.r(32), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(20), b0_2.j, fontFamily, c_2.r(0), 0, c_2.r(28), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(16), b0_2.j, fontFamily, c_2.q(0.1), 0, c_2.r(24), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(14), b0_2.h, fontFamily, c_2.q(0.1), 0, c_2.r(20), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(16), b0_2.g, fontFamily, c_2.q(0.5), 0, c_2.r(24), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(14), b0_2.g, fontFamily, c_2.q(0.25), 0, c_2.r(20), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(12), b0_2.g, fontFamily, c_2.q(0.4), 0, c_2.r(16), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(14), b0_2.h, fontFamily, c_2.q(0.1), 0, c_2.r(20), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(12), b0_2.h, fontFamily, c_2.q(0.5), 0, c_2.r(16), 16645977),
            q2.TextStyles.j0_2(0L, c_2.r(10), b0_2.h, fontFamily, c_2.r(0), 0, c_2.r(16), 16645977)
        );
    }
}
