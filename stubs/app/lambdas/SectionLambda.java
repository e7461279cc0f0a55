// Stand-in for an R8-merged material3 lambda (AlertDialogContent's boxed slots, renamed into app.lambdas as
// SectionLambda): kind 0 the icon, in a box centred in the dialog's column with 16dp below it; kind 1 the
// text, in a box at the column's start that takes the room left (weight 1, not filled) with 24dp below it.
package app.lambdas;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2<Object, Object, Object> {
    private final Function2<Object, Object, Object> content;
    private final int kind;

    public SectionLambda(Function2<Object, Object, Object> content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier modifier;
        if (kind == 0) {
            modifier = ColumnScopeInstance.INSTANCE.align(
                androidx.compose.foundation.layout.c_2.k(Modifier.Companion, 0f, 0f, 0f, 16f, 7), Alignment.Companion.getCenterHorizontally());
        } else {
            modifier = ColumnScopeInstance.INSTANCE.align(
                androidx.compose.foundation.layout.c_2.k(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, false), 0f, 0f, 0f, 24f, 7),
                Alignment.Companion.getStart());
        }
        composebridge.ExplicitKt.Box(modifier, Alignment.Companion.getTopStart(), composer, (scope, c, changed) -> {
            content.invoke(c, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
