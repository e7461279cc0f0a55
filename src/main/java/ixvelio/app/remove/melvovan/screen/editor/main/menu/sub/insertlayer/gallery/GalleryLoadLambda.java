/*
 * Kotlin suspend lambda over a CoroutineScope receiver: when run, it passes the scope and a new
 * PassportSelection built from the stored GalleryFragment and Album to i0_2.x, and stores the
 * result in the fragment's job field.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;
import fq.i0_2;

import gallery.Album;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GalleryLoadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Album action;
    public final GalleryFragment viewModel;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call makes a fresh instance for the same fragment and album, keeping the receiver
        // in value so invokeSuspend can read it as the scope.
        GalleryLoadLambda lambda = new GalleryLoadLambda(viewModel, action, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the body at once on the new instance and returns Unit, whatever invokeSuspend
        // returns.
        GalleryLoadLambda lambda = (GalleryLoadLambda) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        v8.f_2.A(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        GalleryFragment viewModel = this.viewModel;
        Album action = this.action;
        // The job field is overwritten on every run, so the fragment holds only the latest result.
        viewModel.job = i0_2.x(scope, null, null, new PassportSelection(viewModel, action, null), 3);
        return Unit.INSTANCE;
    }

    public GalleryLoadLambda(GalleryFragment viewModel, Album action, Continuation completion) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.action = action;
    }
}
