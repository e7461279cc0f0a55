/*
 * Supplies two composable footer labels through one function object whose kind picks the text.
 * Kind 0 resolves premium_plan_terms_and_policy, and every other value resolves
 * premium_plan_restore_purchase. Each call either takes the composer.L() path, or passes the
 * resolved string, a value read from composer.k(v4_2.a) and fixed numeric arguments to n4.b. The
 * two branches differ only in the string resource.
 */
package app.premium

import androidx.compose.foundation.layout.RowScope as r1_2
import app.lambdas.n4
import t0.*
import app.lambdas.v4_2
import ixvelio.app.remove.R
import com.facebook.appevents.i_2
import w0.*

class PlanFooterButtons(val kind: Int) : (r1_2, o_2, Int) -> Unit {

    override fun invoke(scope: r1_2, composer: o_2, flags: Int) {
        when (kind) {
            0 -> {
                // The 0x11 mask keeps bits 0 and 4, so flags of 16 or 18 give 16 and may take the
                // L() path, while flags of 17 or 0 always go on to n4.b.
                val unchanged = (flags and 0x11) == 16
                if (unchanged && composer.x()) {
                    composer.L()
                } else {
                    n4.b(
                        i_2.J(R.string.premium_plan_terms_and_policy, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.k(v4_2.a) as u4_2).n,
                        composer,
                        0,
                        3120,
                        55294
                    )
                }
            }
            else -> {
                // Same flag test as the terms branch, so both labels follow one skip rule.
                val unchanged = (flags and 0x11) == 16
                if (unchanged && composer.x()) {
                    composer.L()
                } else {
                    n4.b(
                        i_2.J(R.string.premium_plan_restore_purchase, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.k(v4_2.a) as u4_2).n,
                        composer,
                        0,
                        3120,
                        55294
                    )
                }
            }
        }
    }

    // Shared instances for the two labels. Kind is not range-checked, so PlanFooterButtons(5)
    // behaves like RESTORE_BUTTON.
    companion object {
        @JvmField
        val TERMS_BUTTON: PlanFooterButtons = PlanFooterButtons(0)

        @JvmField
        val RESTORE_BUTTON: PlanFooterButtons = PlanFooterButtons(1)
    }
}
