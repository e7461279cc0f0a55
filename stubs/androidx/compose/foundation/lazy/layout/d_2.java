// Stand-in for Compose foundation's R8-renamed AwaitFirstLayoutModifier (lazy layout internals, in its
// OnGloballyPositionedModifier form): n(continuation) is waitForFirstLayout, suspending until the modifier is
// first positioned, with c_2 as its frame (a holds the waiter parked before, resumed once this one goes on).
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.OnGloballyPositionedModifier;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class d_2 implements OnGloballyPositionedModifier {
    private boolean wasPositioned;
    private Continuation waiter;

    public final Object n(Continuation completion) {
        c_2 frame;
        if (completion instanceof c_2 && (((c_2) completion).d & Integer.MIN_VALUE) != 0) {
            frame = (c_2) completion;
            frame.d -= Integer.MIN_VALUE;
        } else {
            frame = new c_2(this, completion);
        }
        Object result = frame.b;
        switch (frame.d) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (wasPositioned) {
                    return Unit.INSTANCE;
                }
                frame.a = waiter;
                frame.d = 1;
                waiter = IntrinsicsKt.intercepted(frame);
                return IntrinsicsKt.getCOROUTINE_SUSPENDED();
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        Continuation previous = frame.a;
        frame.a = null;
        if (previous != null) {
            previous.resumeWith(Unit.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public void onGloballyPositioned(LayoutCoordinates coordinates) {
        if (!wasPositioned) {
            wasPositioned = true;
            Continuation parked = waiter;
            waiter = null;
            if (parked != null) {
                parked.resumeWith(Unit.INSTANCE);
            }
        }
    }
}
