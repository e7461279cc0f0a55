package app.home3;

public final class ProgressComposable implements ln.p_2 {
    public final long $colors;
    public final long $foregroundColor;
    public final ln.a_2 $onChange;
    public final q2.j0_2 $shape;
    public final int $size;
    public final int $sizeFraction;
    public final long $strokeWidth;
    public final i1.o_2 $style;

    public ProgressComposable(long btitle, long j2, i1.o_2 text, q2.j0_2 hExpr, long j3, ln.a_2 function0, int demo, int i2) {
        this.$foregroundColor = btitle;
        this.$colors = j2;
        this.$style = text;
        this.$shape = hExpr;
        this.$strokeWidth = j3;
        this.$onChange = function0;
        this.$size = demo;
        this.$sizeFraction = i2;
    }

    /**
     * Throws unless obj2 is a non-null Integer.
     */
    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only $size gets bit 0 set and goes in the flags slot; $sizeFraction is passed unchanged
        // as the last argument.
        uq.k_2.a(this.$foregroundColor, this.$colors, this.$style, this.$shape, this.$strokeWidth, this.$onChange, (w0.o_2) obj, uq.k_2.D(this.$size | 1), this.$sizeFraction);
        return ym.c0_2.a;
    }
}
