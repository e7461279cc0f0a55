/*
 * Coroutine body that tells whether a bitmap still matches the image file of the owner's selected
 * item, returning a Boolean. It reads selectedItem from the RemoveBackgroundViewModel, decodes the
 * file at the item's source path and compares the result with the stored bitmap. It never
 * suspends, so invoke returns the answer directly.
 */
package background.home;

import android.graphics.Bitmap;

import android.graphics.BitmapFactory;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;


import kotlin.Unit;

public final class BackgroundBitmapCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RemoveBackgroundViewModel owner;
    public final Bitmap bitmap;

    public BackgroundBitmapCheck(RemoveBackgroundViewModel owner, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object o, Continuation completion) {
        return new BackgroundBitmapCheck(owner, bitmap, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BackgroundBitmapCheck) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        RemoveBackgroundViewModel viewModel = owner;
        MelvoVanRemoveBackgroundItem item = viewModel.selectedItem;
        // No selection, a source without a path and a file that cannot be decoded all give false
        // rather than an error.
        if (item == null) {
            return Boolean.FALSE;
        }
        String path = item.source.getPath();
        if (path == null) {
            return Boolean.FALSE;
        }
        viewModel.getBitmapHandler().getClass();
        Bitmap loaded = BitmapFactory.decodeFile(path);
        if (loaded == null) {
            return Boolean.FALSE;
        }
        // sameAs is true only when dimensions, config and pixel data all match, so a rescaled copy
        // of the same picture gives false.
        return loaded.sameAs(bitmap);
    }
}
