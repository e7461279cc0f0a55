/*
 * Suspending lambda that saves one collage bitmap through AppRepository.saveBitmap, using the view
 * model's context. Each invoke creates a fresh copy bound to the given continuation and runs it at
 * once with Unit. The result is whatever saveBitmap returns.
 */
package app.editor.collector;

import android.graphics.Bitmap;

import app.billing.AppRepository;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CollageBitmapFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoCollageViewModel viewModel;
    public final Bitmap bitmap;

    public CollageBitmapFunction(PhotoCollageViewModel viewModel, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CollageBitmapFunction(this.viewModel, this.bitmap, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is only cast to CoroutineScope to check its type; the copy ignores
        // it.
        return ((CollageBitmapFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the resume value, so the save never runs after a failed
        // start.
        kotlin.ResultKt.throwOnFailure(obj);
        // Every save made through this lambda passes null, null and false as the trailing
        // arguments.
        return AppRepository.saveBitmap(this.viewModel.getContext(), this.bitmap, null, null, false);
    }
}
