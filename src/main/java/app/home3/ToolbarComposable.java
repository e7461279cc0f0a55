/*
 * Replays an up.g_2.b call with three long values, two callbacks and a Modifier, using the
 * Composer passed as the first argument.
 */
package app.home3;

public final class ToolbarComposable implements kotlin.jvm.functions.Function2 {
    public final long $iconColor;
    public final kotlin.jvm.functions.Function0 $onLeftClick;
    public final kotlin.jvm.functions.Function0 $onRightClick;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $style;
    public final long $textColor;
    public final long $titleBackground;

    /**
     * Values are kept in the positional order up.g_2.b takes them. The three longs share a type,
     * as do the two Function0 callbacks, so swapping them would still compile.
     */
    public ToolbarComposable(long btitle, long j2, long j3, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, androidx.compose.ui.Modifier text, int demo) {
        this.$iconColor = btitle;
        this.$textColor = j2;
        this.$titleBackground = j3;
        this.$onLeftClick = action;
        this.$onRightClick = action2;
        this.$style = text;
        this.$$changed = demo;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The flags get their lowest bit set and go through uq.k_2.D; the second argument is
        // discarded.
        up.g_2.b(this.$iconColor, this.$textColor, this.$titleBackground, this.$onLeftClick, this.$onRightClick, this.$style, (androidx.compose.runtime.Composer) obj, uq.k_2.D(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
