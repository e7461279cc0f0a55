/*
 * Coroutine body that starts loading a task's state in the background and returns without waiting
 * for it. create records the scope it is given, and invokeSuspend launches
 * TaskStateLoadContinuation for the same task and int state in that scope on Dispatchers.getIO(),
 * so the load leaves the calling thread.
 */
package app.ui.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.network.model.EnhanceVideoTask;

import kotlin.ResultKt;

import kotlin.Unit;

public final class TaskEnqueueContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled only by create, which is why invoke goes through create before running the body; an
     * instance made straight from the constructor leaves it null.
     */
    public Object scope;
    public final EnhanceVideoTask task;
    public final ParcelableSnapshotMutableIntState state;

    public TaskEnqueueContinuation(EnhanceVideoTask task, ParcelableSnapshotMutableIntState state, Continuation completion) {
        super(2, completion);
        this.task = task;
        this.state = state;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        TaskEnqueueContinuation continuation = new TaskEnqueueContinuation(task, state, completion);
        continuation.scope = scope;
        return continuation;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        TaskEnqueueContinuation continuation = (TaskEnqueueContinuation) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope scope = (CoroutineScope) this.scope;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        ParcelableSnapshotMutableIntState state = this.state;
        EnhanceVideoTask task = this.task;
        // The launch result is not kept, so nothing here can cancel or await the load.
        CoroutineLauncher.launch(scope, dispatcher, null, new TaskStateLoadContinuation(task, state, null), 2);
        return Unit.INSTANCE;
    }
}
