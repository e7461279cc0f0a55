/*
 * Hands fq.i0_2.x a suspend lambda that advances a pager. Kind 0 calls
 * DelayedPageAdvanceKt.delayedPageAdvance and any other kind calls PageAdvanceKt.pageAdvance, each
 * with the captured index, PagerState and changed value.
 */
package app.home3;

public final class LaunchCoroutineAction implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final kotlinx.coroutines.CoroutineScope scope;

    public final int index;

    public final androidx.compose.foundation.pager.PagerState item;

    public final int changed;

    public LaunchCoroutineAction(kotlinx.coroutines.CoroutineScope scope, int index, androidx.compose.foundation.pager.PagerState item, int i2, int i) {
        this.kind = i;
        this.scope = scope;
        this.index = index;
        this.item = item;
        this.changed = i2;
    }

    public final Object invoke() {
        switch (kind) {
            case 0:
                // The lambda ignores its scope argument s and passes only the continuation c on,
                // reading the fields when the lambda runs.
                fq.i0_2.x(scope, null, null, (s, c) -> DelayedPageAdvanceKt.delayedPageAdvance(index, item, changed, c), 3);
                return kotlin.Unit.INSTANCE;
            default:
                fq.i0_2.x(scope, null, null, (s, c) -> PageAdvanceKt.pageAdvance(index, item, changed, c), 3);
                return kotlin.Unit.INSTANCE;
        }
    }
}
