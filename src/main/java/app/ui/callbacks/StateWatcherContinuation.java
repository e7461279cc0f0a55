package app.ui.callbacks;

import coroutines.CoroutineScope;
import coroutines.Job;

import app.video.enhance.EnhanceVideoViewModel;

import continuation.Continuation2;

import intrinsics.SuspendMarker;

import lambdas.SuspendLambda;

import functions.BeanDefinitionFunction;

import app.home2.ResultUnwrapper;

import runtime.ValueState;

import core.Unit;

/**
 * Reads stateFlow once per run and acts on the ordinal. Ordinal 2 schedules polling on the view
 * model, ordinal 3 cancels its check job, and any other ordinal does nothing.
 */
public final class StateWatcherContinuation extends SuspendLambda implements BeanDefinitionFunction {
    public final EnhanceVideoViewModel viewModel;
    public final ValueState stateFlow;

    public StateWatcherContinuation(EnhanceVideoViewModel viewModel, ValueState stateFlow, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation2 create(Object o, Continuation2 completion) {
        return new StateWatcherContinuation(viewModel, stateFlow, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Each invocation runs a fresh instance from create, which shares only the captured
        // viewModel and stateFlow.
        StateWatcherContinuation watcher = (StateWatcherContinuation) create((CoroutineScope) o, (Continuation2) o1);
        Unit unit = Unit.INSTANCE;
        watcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(o);
        androidx.lifecycle.q_2 state = (androidx.lifecycle.q_2) stateFlow.getValue();
        int index = state.ordinal();
        EnhanceVideoViewModel viewModel = this.viewModel;
        switch (index) {
            case 2: {
                EnhanceVideoViewModel.schedulePolling(viewModel);
                break;
            }
            case 3: {
                Job job = viewModel.checkJob;
                // A null checkJob is simply skipped.
                if (job != null) {
                    job.cancel(null);
                }
                break;
            }
            default:
                break;
        }
        // This body never suspends; it always returns Unit, never the suspended marker.
        return Unit.INSTANCE;
    }
}
