/*
 * Captures the arguments of one ExpandCollapseButton call and replays them through
 * app.popup.ServiceListUiKt.ExpandCollapseButton, with the Composer given as the first argument.
 */
package app.home3;

public final class ChipComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $expanded;
    public final int $count;
    public final kotlin.jvm.functions.Function0 $onToggle;
    public final androidx.compose.ui.Modifier $style;
    public final int $$changed;

    public ChipComposable(boolean z, int demo, kotlin.jvm.functions.Function0 function0, androidx.compose.ui.Modifier textFor, int i2) {
        this.$expanded = z;
        this.$count = demo;
        this.$onToggle = function0;
        this.$style = textFor;
        this.$$changed = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        app.popup.ServiceListUiKt.ExpandCollapseButton(this.$expanded, this.$count, this.$onToggle, this.$style, (androidx.compose.runtime.Composer) obj, uq.k_2.D(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
