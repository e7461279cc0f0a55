/*
 * Composable list item that picks one of five feature cards by index % 5, so the cards repeat
 * every five items (index 7 shows the same card as index 2). Each branch resolves a drawable and a
 * text, and builds two values from w_2.b over one p0.d base with alphas 0.2F and 0.15F. It passes
 * them to FeatureCard between composer.R, called with the branch's own key, and composer.p(false).
 */
package app.premium

import androidx.compose.foundation.lazy.a_2
import app.compose.PremiumCards.FeatureCard
import com.facebook.appevents.g_2
import com.facebook.appevents.i_2
import p1.p0
import p1.w_2
import ixvelio.app.remove.R
import w0.*

object ProFeatureItems : (a_2, Int, o_2, Int) -> Unit {

    override fun invoke(itemScope: a_2, index: Int, composer: o_2, changed: Int) {
        var dirty = changed
        // When bits 0x30 of changed are clear, bit 5 (32) or bit 4 (16) is set from
        // composer.d(index). For changed = 0 with d false, dirty becomes 16.
        if ((changed and 0x30) == 0) {
            dirty = changed or (if (composer.d(index)) 32 else 16)
        }

        // The 0x91 mask keeps bits 0, 4 and 7, and only a result of 144 (bits 4 and 7 set, bit 0
        // clear) allows the L() path. For example, changed = 128 with d false gives a dirty value
        // of 144.
        if ((dirty and 0x91) == 144 && composer.x()) {
            composer.L()
            return
        }

        when (index % 5) {
            0 -> {
                composer.R(580380330)
                FeatureCard(
                    g_2.p(R.drawable.ic_pro_value_unlimited_ai, composer, 6),
                    i_2.J(R.string.premium_plan_pro_unlimited_ai, composer),
                    w_2.b(p0.d(4292867306L), 0.2F, 14),
                    w_2.b(p0.d(4292867306L), 0.15F, 14),
                    null,
                    null,
                    composer,
                    3456,
                    48
                )
                composer.p(false)
            }
            1 -> {
                composer.R(580392454)
                // Only this card uses literal text instead of a string resource. It also passes a
                // second drawable, ic_ai, as the sixth argument, with 3504 and 16 as the last two
                // arguments.
                FeatureCard(
                    g_2.p(R.drawable.ic_pro_value_super_eraser, composer, 6),
                    "Super Erase",
                    w_2.b(p0.d(4288922623L), 0.2F, 14),
                    w_2.b(p0.d(4288922623L), 0.15F, 14),
                    null,
                    g_2.p(R.drawable.ic_ai, composer, 6),
                    composer,
                    3504,
                    16
                )
                composer.p(false)
            }
            2 -> {
                composer.R(580405408)
                FeatureCard(
                    g_2.p(R.drawable.ic_pro_value_hd, composer, 6),
                    i_2.J(R.string.premium_plan_pro_best_quality, composer),
                    w_2.b(p0.d(4294947785L), 0.2F, 14),
                    w_2.b(p0.d(4294947785L), 0.15F, 14),
                    null,
                    null,
                    composer,
                    3456,
                    48
                )
                composer.p(false)
            }
            3 -> {
                composer.R(580417182)
                FeatureCard(
                    g_2.p(R.drawable.ic_pro_value_no_ads, composer, 6),
                    i_2.J(R.string.premium_plan_pro_no_ads, composer),
                    w_2.b(p0.d(4291931647L), 0.2F, 14),
                    w_2.b(p0.d(4291931647L), 0.15F, 14),
                    null,
                    null,
                    composer,
                    3456,
                    48
                )
                composer.p(false)
            }
            4 -> {
                composer.R(580428904)
                // Unlike the other cards, the two w_2.b calls here use different p0.d bases and
                // put 0.15F first.
                FeatureCard(
                    g_2.p(R.drawable.ic_pro_no_watermakr_24dp, composer, 6),
                    i_2.J(R.string.premium_plan_pro_no_watermark, composer),
                    w_2.b(p0.d(4259557926L), 0.15F, 14),
                    w_2.b(p0.d(4259557939L), 0.2F, 14),
                    null,
                    null,
                    composer,
                    3456,
                    48
                )
                composer.p(false)
            }
            else -> {
                // Reached only for negative indexes, since Kotlin's % keeps the sign: index -3
                // gives -3 and composes no card.
                composer.R(813779963)
                composer.p(false)
            }
        }
    }
}
