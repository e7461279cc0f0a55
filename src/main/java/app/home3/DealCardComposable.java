package app.home3;

import v3.l_2;

public final class DealCardComposable implements ln.p_2 {
    public final int $index;
    public final f0.d_2 $item;
    public final i1.o_2 $style;
    public final int $$changed;

    public DealCardComposable(int i, f0.d_2 item, i1.o_2 textFor, int i2) {
        this.$index = i;
        this.$item = item;
        this.$style = textFor;
        this.$$changed = i2;
    }

    /**
     * A null or non-Integer obj2 throws first. The call then receives $$changed with bit 0 set.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        l_2.d(this.$index, this.$item, this.$style, (w0.o_2) obj, uq.k_2.D(this.$$changed | 1));
        return ym.c0_2.a;
    }
}
