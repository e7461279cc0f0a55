/*
 * A three-argument function object that, unless the early return fires, calls n4.b with the
 * common_close string. Both variant branches are identical, so PRIMARY and SECONDARY behave the
 * same, and rowScope goes unread.
 */
package app.auth

import c0.r1_2
import com.facebook.appevents.i_2
import kotlin.jvm.functions.Function3
import ixvelio.app.remove.R
import app.lambdas.n4
import w0.o_2
import w0.L
import w0.x

class TextButtonContent(val variant: Int) : Function3<r1_2, o_2, Int, Unit> {
    override fun invoke(rowScope: r1_2, composer: o_2, changed: Int) {
        when (variant) {
            0 -> {
                // (changed and 17) keeps bits 0 and 4, and composer.x() is only consulted when the
                // result is 16. For example, changed 16 can return early, but 17 or 0 always
                // emits.
                if (changed and 17 == 16 && composer.x()) {
                    composer.L()
                    return
                }
                n4.b(i_2.J(R.string.common_close, composer), null,
                    0L, 0, null, null, null, 0, null, null, 0,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
            else -> {
                if (changed and 17 == 16 && composer.x()) {
                    composer.L()
                    return
                }
                n4.b(i_2.J(R.string.common_close, composer), null,
                    0L, 0, null, null, null, 0, null, null, 0,
                    0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    }

    companion object {
        val PRIMARY = TextButtonContent(0)
        val SECONDARY = TextButtonContent(1)
    }
}
