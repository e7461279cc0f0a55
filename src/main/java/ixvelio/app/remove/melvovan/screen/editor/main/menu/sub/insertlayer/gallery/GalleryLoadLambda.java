package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import cn.Continuation;

import dn.CoroutineSingletons;

import en.SuspendLambda;

import fq.CoroutineScope;
import fq.i0_2;

import jt.GalleryAction;

import ln.Function2;

import ym.Unit;

/**
 * Coroutine body that launches a child job for the given action and stores it in viewModel.job. It
 * finishes without suspending.
 */
public final class GalleryLoadLambda extends SuspendLambda implements Function2 {
    public Object value;
    public final GalleryAction action;
    public final ActivityEditorBinding viewModel;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        GalleryLoadLambda lambda = new GalleryLoadLambda(viewModel, action, completion);
        lambda.value = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        GalleryLoadLambda lambda = (GalleryLoadLambda) create((CoroutineScope) value, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit and returns Unit whatever the body yields.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        v8.f_2.A(result);
        CoroutineScope scope = (CoroutineScope) this.value;
        ActivityEditorBinding viewModel = this.viewModel;
        GalleryAction action = this.action;
        // Each run replaces the stored job reference with the newly launched one.
        viewModel.job = i0_2.x(scope, null, null, new PassportSelection(viewModel, action, null), 3);
        return Unit.INSTANCE;
    }

    public GalleryLoadLambda(ActivityEditorBinding viewModel, GalleryAction action, Continuation completion) {
        // Arity 2 matches Function2's two arguments: scope and continuation.
        super(2, completion);
        this.viewModel = viewModel;
        this.action = action;
    }
}
