package app.home3;

public final class ToolbarComposable implements ln.p_2 {
    public final long $iconColor;
    public final ln.a_2 $onLeftClick;
    public final ln.a_2 $onRightClick;
    public final int $$changed;
    public final i1.o_2 $style;
    public final long $textColor;
    public final long $titleBackground;

    public ToolbarComposable(long btitle, long j2, long j3, ln.a_2 action, ln.a_2 action2, i1.o_2 text, int demo) {
        this.$iconColor = btitle;
        this.$textColor = j2;
        this.$titleBackground = j3;
        this.$onLeftClick = action;
        this.$onRightClick = action2;
        this.$style = text;
        this.$$changed = demo;
    }

    /**
     * Throws unless obj2 is a non-null Integer. Everything is then forwarded to up.g_2.b with bit
     * 0 of $$changed set.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        up.g_2.b(this.$iconColor, this.$textColor, this.$titleBackground, this.$onLeftClick, this.$onRightClick, this.$style, (w0.o_2) obj, uq.k_2.D(this.$$changed | 1));
        return ym.c0_2.a;
    }
}
