package background.home;

import android.graphics.Bitmap;

import app.billing.AppRepository;

import lambdas.SuspendLambda;

import continuation.Continuation2;

import intrinsics.SuspendMarker;

import coroutines.CoroutineScope;

import functions.BeanDefinitionFunction;

import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem;

import app.home2.ResultUnwrapper;

import core.Unit;

/**
 * Resolves to true only when an item is selected, its source has a path, and the bitmap loaded
 * from that path is sameAs bitmap. Otherwise it resolves to false.
 */
public final class BackgroundBitmapCheck extends SuspendLambda implements BeanDefinitionFunction {
    public final RemoveBackgroundViewModel owner;
    public final Bitmap bitmap;

    public BackgroundBitmapCheck(RemoveBackgroundViewModel owner, Bitmap bitmap, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation2 create(Object o, Continuation2 completion) {
        return new BackgroundBitmapCheck(owner, bitmap, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BackgroundBitmapCheck) create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(o);
        RemoveBackgroundViewModel viewModel = owner;
        MelvoVanRemoveBackgroundItem item = viewModel.selectedItem;
        // No selection or no path gives false rather than an exception.
        if (item == null) {
            return Boolean.FALSE;
        }
        String path = item.source.getPath();
        if (path == null) {
            return Boolean.FALSE;
        }
        viewModel.bitmapHandler.getClass();
        // sameAs compares dimensions, config and pixel data. The file is reloaded from its path on
        // every check.
        return AppRepository.loadBitmap(path).sameAs(bitmap);
    }
}
