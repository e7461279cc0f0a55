// Stand-in for an R8-merged lambda class under Compose foundation's lazy-layout package (c0_2(kind, a, b)).
// Kind 12, the only one the tree makes (app.lambdas.SectionedContentLambda), is material3 AlertDialogContent's
// title slot: the title (b) in a box with 16dp below it, centred in the dialog's column when there is an
// icon (a), else at its start.
package androidx.compose.foundation.lazy.layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class c0_2 implements Function2<Object, Object, Object> {
    private final int kind;
    private final Object a;
    private final Object b;

    public c0_2(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composerArg, Object changedArg) {
        if (kind != 12) {
            throw new UnsupportedOperationException("c0_2 kind " + kind + " is made nowhere in the tree");
        }
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Alignment.Horizontal alignment = a == null ? Alignment.Companion.getStart() : Alignment.Companion.getCenterHorizontally();
        Modifier modifier = ColumnScopeInstance.INSTANCE.align(
            androidx.compose.foundation.layout.c_2.k(Modifier.Companion, 0f, 0f, 0f, 16f, 7), alignment);
        Function2<Object, Object, Object> title = (Function2<Object, Object, Object>) b;
        composebridge.ExplicitKt.Box(modifier, Alignment.Companion.getTopStart(), composer, (scope, c, changed) -> {
            title.invoke(c, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
