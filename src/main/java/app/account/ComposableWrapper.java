/*
 * Re-invokes one of two composable functions with the stored text, click action and modifier:
 * com.bumptech.glide.f_2.p for variant 0, or f_2.q for any other variant. The changed argument is
 * only unboxed and then ignored. Before the call, the stored flags get bit 0 set and are passed
 * through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.account;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

public final class ComposableWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Changed-flags value given at construction. OR-ing in 1 turns, for example, flags 4 into 5
     * before updateChangedFlags runs.
     */
    public final int flags;

    public ComposableWrapper(String text, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, int flags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changed).intValue();
        String str = this.text;
        kotlin.jvm.functions.Function0 action = this.onClick;
        androidx.compose.ui.Modifier modifier = this.modifier;
        int flags = this.flags;
        switch (variant) {
            case 0:
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                com.bumptech.glide.f_2.p(str, action, modifier, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                int otherUpdatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                com.bumptech.glide.f_2.q(str, action, modifier, composer, otherUpdatedFlags);
                return Unit.INSTANCE;
        }
    }
}
