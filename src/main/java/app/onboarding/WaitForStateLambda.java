/*
 * Suspend state machine that animates the PagerState held in viewModel to page index 2, using a
 * spring with damping ratio 1 and stiffness 400. step records progress across suspension: 0 means
 * not started, and 1 means the scroll has begun, so the next call is a resume.
 */
package app.onboarding;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.pager.PagerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ce.YqJ.aqPLpWTOZUniZT;

public final class WaitForStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int step;
    public final PagerState viewModel;

    public WaitForStateLambda(PagerState viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WaitForStateLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other suspend bodies here, invoke returns the result of invokeSuspend, which
        // may be COROUTINE_SUSPENDED.
        return ((WaitForStateLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        int currentStep = this.step;
        PagerState viewModel = this.viewModel;
        if (currentStep == 0) {
            ResultKt.throwOnFailure(obj);
            // step is set to 1 before the scroll call, so if the call suspends, the resume enters
            // the else branch and finishes instead of scrolling again.
            this.step = 1;
            if (viewModel.animateScrollToPage(2, 0f, AnimationSpecKt.spring(1f, 400f, null), this) == suspendMarker) {
                return suspendMarker;
            }
        } else {
            // Any step other than 0 or 1 throws IllegalStateException with a stored message.
            if (currentStep != 1) {
                throw new IllegalStateException(aqPLpWTOZUniZT.mIL);
            }
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}
