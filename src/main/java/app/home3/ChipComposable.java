package app.home3;

public final class ChipComposable implements ln.p_2 {
    public final boolean $expanded;
    public final int $count;
    public final ln.a_2 $onToggle;
    public final i1.o_2 $style;
    public final int $$changed;

    public ChipComposable(boolean z, int demo, ln.a_2 function0, i1.o_2 textFor, int i2) {
        this.$expanded = z;
        this.$count = demo;
        this.$onToggle = function0;
        this.$style = textFor;
        this.$$changed = i2;
    }

    /**
     * Throws unless obj2 is a non-null Integer, then forwards to uq.q_2.g with bit 0 of $$changed
     * set.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        uq.q_2.g(this.$expanded, this.$count, this.$onToggle, this.$style, (w0.o_2) obj, uq.k_2.D(this.$$changed | 1));
        return ym.c0_2.a;
    }
}
