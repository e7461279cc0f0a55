/*
 * Captures the arguments of one HomeTopBar call and, when called with a Composer, calls
 * widgets.HomeTopBarKt.HomeTopBar again with them.
 */
package app.home3;

public final class CardLayoutComposable implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final long $bgColor;
    public final kotlin.jvm.functions.Function0 $onCard1;
    public final kotlin.jvm.functions.Function0 $onCard2;
    public final kotlin.jvm.functions.Function0 $onCard3;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final int $$changed;
    public final androidx.compose.ui.Modifier $style;
    public final long $v1Width;
    public final long $v2Width;
    public final boolean $v3Badge;
    public final boolean $v4Badge;

    /**
     * Values are stored, and later forwarded, in HomeTopBar's positional order. The four Function0
     * callbacks share a type, as do the three long values, so a swap between them would still
     * compile and pass the wrong callback or value.
     */
    public CardLayoutComposable(boolean z, boolean z2, kotlin.jvm.functions.Function0 action, long j, long j2, kotlin.jvm.functions.Function0 action2, kotlin.jvm.functions.Function0 action3, kotlin.jvm.functions.Function0 action4, long btitle, androidx.compose.ui.Modifier text, int demo) {
        this.$v3Badge = z;
        this.$v4Badge = z2;
        this.$onClick = action;
        this.$v1Width = j;
        this.$v2Width = j2;
        this.$onCard1 = action2;
        this.$onCard2 = action3;
        this.$onCard3 = action4;
        this.$bgColor = btitle;
        this.$style = text;
        this.$$changed = demo;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored changed flags get their lowest bit set and go through uq.k_2.D before being
        // handed on.
        widgets.HomeTopBarKt.HomeTopBar(this.$v3Badge, this.$v4Badge, this.$onClick, this.$v1Width, this.$v2Width, this.$onCard1, this.$onCard2, this.$onCard3, this.$bgColor, this.$style, (androidx.compose.runtime.Composer) obj, uq.k_2.D(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
