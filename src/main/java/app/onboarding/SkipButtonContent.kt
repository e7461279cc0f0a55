/*
 * Shared content for a text button that shows the common_skip string in AppColors.skipTextColor
 * with weight v2.b0_2.j. The RowScope receiver is not used. The text is drawn unless the bits of
 * intValue under 0x11 equal 0x10 and composer.x() returns true. In that case composer.L() runs
 * instead.
 */
package app.onboarding

import theme.AppColors
import ixvelio.app.remove.R
import w0.*

object SkipButtonContent : Function3<androidx.compose.foundation.layout.RowScope, w0.o_2, Int, Unit> {

    override fun invoke(TextButton: androidx.compose.foundation.layout.RowScope, composer: w0.o_2, intValue: Int) {
        // Example: 0x10 or 0x30 passes the mask test, so x() decides; 0x00, 0x01 or 0x11 always
        // draw.
        if ((intValue and 0x11) != 0x10 || !composer.x()) {
            t0.n4.b(
                com.facebook.appevents.i_2.J(R.string.common_skip, composer),
                null,
                AppColors.skipTextColor,
                0L,
                null,
                v2.b0_2.j,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                196992,
                0,
                131034,
            )
        } else {
            composer.L()
        }
    }
}
