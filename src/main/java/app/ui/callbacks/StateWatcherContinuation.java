/*
 * Coroutine body that reacts once to the latest lifecycle event held in a Compose MutableState,
 * driving polling on an EnhanceVideoViewModel. On resume it calls schedulePolling, on pause it
 * cancels the view model's check job, and other events do nothing. The body never suspends, so
 * invoke runs it to the end on the caller's thread.
 */
package app.ui.callbacks;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import app.video.enhance.EnhanceVideoViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class StateWatcherContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceVideoViewModel viewModel;
    public final MutableState stateFlow;

    public StateWatcherContinuation(EnhanceVideoViewModel viewModel, MutableState stateFlow, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new StateWatcherContinuation(viewModel, stateFlow, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A fresh instance is made for each call, so the captured view model and state are reused
        // without sharing coroutine state.
        StateWatcherContinuation watcher = (StateWatcherContinuation) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        watcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        androidx.lifecycle.Lifecycle.Event state = (androidx.lifecycle.Lifecycle.Event) stateFlow.getValue();
        // Ordinals follow Lifecycle.Event's declared order: 2 is ON_RESUME and 3 is ON_PAUSE; a
        // null value in the state would throw here.
        int index = state.ordinal();
        EnhanceVideoViewModel viewModel = this.viewModel;
        switch (index) {
            case 2: {
                viewModel.schedulePolling();
                break;
            }
            case 3: {
                Job job = viewModel.getCheckJob();
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
