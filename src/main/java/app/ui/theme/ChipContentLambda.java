package app.ui.theme;

import e1.d_2;

import ln.p_2;

import app.popup.k_2;

import w0.o_2;

import ym.c0_2;

/**
 * chipContent registers this as its restart callback. It reruns chipContent with the arguments
 * captured here and ignores its second parameter.
 */
public final class ChipContentLambda implements p_2 {
    public final boolean selected;
    public final d_2 modifier;
    public final int changedFlags;
    public final int flags;

    public ChipContentLambda(boolean selected, d_2 modifier, int changedFlags, int flags) {
        this.selected = selected;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        o_2 composer = (o_2) composerObj;
        // Bit 1 is always set before the call, so changedFlags 6 becomes 7.
        ChipStyles.chipContent(selected, modifier, composer, k_2.D(this.changedFlags | 1), this.flags);
        return c0_2.a;
    }
}
