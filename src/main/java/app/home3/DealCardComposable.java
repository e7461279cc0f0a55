/*
 * Replays a v3.l_2.d call with the captured index, PagerState and Modifier, using the Composer
 * passed as the first argument.
 */
package app.home3;

import v3.l_2;

public final class DealCardComposable implements kotlin.jvm.functions.Function2 {
    public final int $index;
    public final androidx.compose.foundation.pager.PagerState $item;
    public final androidx.compose.ui.Modifier $style;
    public final int $$changed;

    public DealCardComposable(int i, androidx.compose.foundation.pager.PagerState item, androidx.compose.ui.Modifier textFor, int i2) {
        this.$index = i;
        this.$item = item;
        this.$style = textFor;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The changed flags get their lowest bit set and pass through uq.k_2.D; the second invoke
        // argument is discarded.
        l_2.d(this.$index, this.$item, this.$style, (androidx.compose.runtime.Composer) obj, uq.k_2.D(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
