package app.home3;

import v3.l_2;

public final class BannerComposable implements ln.p_2 {
    public final qt.l_2 $component1;
    public final ln.a_2 $onClick;
    public final ln.l_2 $onStateChange;
    public final int $$changed;
    public final i1.o_2 $style;
    public final boolean $visible;
    /**
     * 0 comes from the qt.j constructor and 1 from the qt.k_2 one. invoke relies on this to cast
     * $component1 back to the right type.
     */
    public final int kind;

    public BannerComposable(qt.j obj, ln.a_2 function0, boolean z, ln.l_2 function1, i1.o_2 textFor, int i) {
        this.kind = 0;
        this.$component1 = obj;
        this.$onClick = function0;
        this.$visible = z;
        this.$onStateChange = function1;
        this.$style = textFor;
        this.$$changed = i;
    }

    /**
     * Takes visible before the click action, the reverse of the other constructor.
     */
    public BannerComposable(qt.k_2 obj, boolean z, ln.a_2 function0, ln.l_2 function1, i1.o_2 textFor, int i) {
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
                l_2.e((qt.j) $component1, $onClick, $visible, $onStateChange, $style, (w0.o_2) obj, uq.k_2.D($$changed | 1));
                return ym.c0_2.a;
            default:
                ((Integer) obj2).getClass();
                l_2.f((qt.k_2) $component1, $visible, $onClick, $onStateChange, $style, (w0.o_2) obj, uq.k_2.D($$changed | 1));
                return ym.c0_2.a;
        }
    }
}
