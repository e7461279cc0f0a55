package app.ui.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import continuation.Continuation2;

import intrinsics.SuspendMarker;

import lambdas.SuspendLambda;

import functions.BeanDefinitionFunction;

import dispatch.IoDispatcher;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

import app.home2.ResultUnwrapper;

import core.Unit;

/**
 * Launches TaskStateLoadContinuation for the task on Dispatchers.IO within the scope given to
 * create. It then finishes without waiting for that load.
 */
public final class TaskEnqueueContinuation extends SuspendLambda implements BeanDefinitionFunction {
    public Object scope;
    public final EnhanceVideoTask task;
    public final ParcelableSnapshotMutableIntState state;

    public TaskEnqueueContinuation(EnhanceVideoTask task, ParcelableSnapshotMutableIntState state, Continuation2 completion) {
        super(2, completion);
        this.task = task;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 completion) {
        TaskEnqueueContinuation continuation = new TaskEnqueueContinuation(task, state, completion);
        // invokeSuspend reads scope back from this field as the CoroutineScope to launch in, so it
        // must be set on the new instance.
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        TaskEnqueueContinuation continuation = (TaskEnqueueContinuation) create((CoroutineScope) o, (Continuation2) o1);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        IoDispatcher dispatcher = Dispatchers.IO;
        ParcelableSnapshotMutableIntState state = this.state;
        EnhanceVideoTask task = this.task;
        // The launched load receives the same task and state objects. This coroutine returns Unit
        // right away.
        CoroutineLauncher.launch(scope, dispatcher, null, new TaskStateLoadContinuation(task, state, null), 2);
        return Unit.INSTANCE;
    }
}
