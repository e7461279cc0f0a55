/*
 * Restart callback for ChipStyles.chipContent: it stores the chip's arguments so that, when
 * Compose recomposes the scope, invoke calls chipContent again with them and the given Composer.
 */
package app.ui.theme;

import e1.d_2;

import kotlin.jvm.functions.Function2;

import uq.k_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ChipContentLambda implements Function2 {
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
        Composer composer = (Composer) composerObj;
        // The stored flags get bit 0 set before they pass through k_2.D; the second invoke
        // argument is ignored.
        ChipStyles.chipContent(selected, modifier, composer, k_2.D(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
