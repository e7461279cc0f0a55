package app.home3;

public final class CardLayoutComposable implements ln.p_2 {
    public final long $bgColor;
    public final ln.a_2 $onCard1;
    public final ln.a_2 $onCard2;
    public final ln.a_2 $onCard3;
    public final ln.a_2 $onClick;
    public final int $$changed;
    public final i1.o_2 $style;
    public final long $v1Width;
    public final long $v2Width;
    public final boolean $v3Badge;
    public final boolean $v4Badge;

    public CardLayoutComposable(boolean z, boolean z2, ln.a_2 action, long j, long j2, ln.a_2 action2, ln.a_2 action3, ln.a_2 action4, long btitle, i1.o_2 text, int demo) {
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

    /**
     * obj2 must be a non-null Integer. Otherwise the cast or getClass throws before anything is
     * drawn.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 of $$changed is set before the flags are passed on; the field itself is left
        // unchanged.
        up.g_2.a(this.$v3Badge, this.$v4Badge, this.$onClick, this.$v1Width, this.$v2Width, this.$onCard1, this.$onCard2, this.$onCard3, this.$bgColor, this.$style, (w0.o_2) obj, uq.k_2.D(this.$$changed | 1));
        return ym.c0_2.a;
    }
}
