/*
 * Holds the arguments for one of two banner tiles. When called with a Composer, it calls
 * BannerTilesKt.ToggleTile again for a TopBannerData, or BannerTilesKt.TimedTile for a TimedItem.
 * Both constructors store the same five values plus the changed flags. Each takes them in the
 * parameter order of the tile it feeds, so the callback and the visibility flag swap places
 * between the two.
 */
package app.home3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import base.AbstractHolder;
import base.TimedItem;
import base.TopBannerData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import tiles.BannerTilesKt;

public final class BannerComposable implements Function2 {
    public final AbstractHolder $component1;
    public final Function0 $onClick;
    public final Function1 $onStateChange;
    /**
     * Changed flags captured from the first call; invoke sets their lowest bit and runs them
     * through RecomposeScopeImplKt.updateChangedFlags before passing them on.
     */
    public final int $$changed;
    public final androidx.compose.ui.Modifier $style;
    public final boolean $visible;
    /**
     * 0 comes from the TopBannerData constructor and 1 from the TimedItem one. invoke relies on this to cast
     * $component1 back to the right type.
     */
    public final int kind;

    public BannerComposable(TopBannerData obj, Function0 function0, boolean z, Function1 function1, androidx.compose.ui.Modifier textFor, int i) {
        this.kind = 0;
        this.$component1 = obj;
        this.$onClick = function0;
        this.$visible = z;
        this.$onStateChange = function1;
        this.$style = textFor;
        this.$$changed = i;
    }

    public BannerComposable(TimedItem obj, boolean z, Function0 function0, Function1 function1, androidx.compose.ui.Modifier textFor, int i) {
        this.kind = 1;
        this.$component1 = obj;
        this.$visible = z;
        this.$onClick = function0;
        this.$onStateChange = function1;
        this.$style = textFor;
        this.$$changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).getClass();
                BannerTilesKt.ToggleTile((TopBannerData) $component1, $onClick, $visible, $onStateChange, $style, (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
            // Every kind other than 0 takes this branch, so the cast to TimedItem matches only
            // what the TimedItem constructor stored.
            default:
                ((Integer) obj2).getClass();
                BannerTilesKt.TimedTile((TimedItem) $component1, $visible, $onClick, $onStateChange, $style, (androidx.compose.runtime.Composer) obj, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
