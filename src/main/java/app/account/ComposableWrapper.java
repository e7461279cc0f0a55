package app.account;

import ym.c0_2;

/**
 * Variant 0 calls f_2.p and every other variant calls f_2.q, with identical arguments.
 */
public final class ComposableWrapper implements ln.p_2 {
    public final int variant;
    public final ln.a_2 onClick;
    public final String text;
    public final i1.o_2 modifier;
    public final int flags;

    public ComposableWrapper(String text, ln.a_2 onClick, i1.o_2 modifier, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        w0.o_2 composer = (w0.o_2) composerArg;
        ((Integer) changed).intValue();
        String str = this.text;
        ln.a_2 action = this.onClick;
        i1.o_2 modifier = this.modifier;
        int flags = this.flags;
        switch (variant) {
            case 0:
                // Bit 0 is forced on before D. Flags 6 becomes 7, and odd flags stay unchanged.
                int updatedFlags = uq.k_2.D(flags | 1);
                com.bumptech.glide.f_2.p(str, action, modifier, composer, updatedFlags);
                return c0_2.a;
            default:
                int otherUpdatedFlags = uq.k_2.D(flags | 1);
                com.bumptech.glide.f_2.q(str, action, modifier, composer, otherUpdatedFlags);
                return c0_2.a;
        }
    }
}
