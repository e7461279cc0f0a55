package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import app.billing.AppRepository;
import app.billing.CounterManager;
import app.home.PremiumViewModel;
import launcher.CoroutineScope;
import app.home2.ResultUnwrapper;

import java.io.File;

/**
 * Copies the image at uri into the cache path as JPEG, then saves a scaled copy to the output file
 * and returns saveScaled's result.
 */
public final class SaveBitmapCoroutine extends coroutines.SuspendLambda implements functions.BeanDefinitionFunction {
    public final EditorViewModel viewModel;
    public final Uri uri;

    public SaveBitmapCoroutine(EditorViewModel editorViewModel, Uri uri, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.uri = uri;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new SaveBitmapCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) p1, (continuations.Continuation2) p2)).invokeSuspend(runtime.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendMarker suspended = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        PremiumViewModel viewModel = this.viewModel;
        // getClass() only forces a NullPointerException if bitmapHandler is null.
        viewModel.bitmapHandler.getClass();

        File file = new File(AppRepository.getCachePath());
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        AppRepository.copyToFile(this.uri, Integer.MAX_VALUE, file, format, false);

        AppRepository appRepository = viewModel.bitmapHandler;
        CounterManager counterManager = CounterManager.INSTANCE;
        // The scale bound is read from CounterManager on every run, not captured when the
        // coroutine is made.
        int maxDimension = CounterManager.getMaxDimension();
        viewModel.bitmapHandler.getClass();

        // No step suspends, so the whole save runs on the calling thread.
        return AppRepository.saveScaled(appRepository, this.uri, maxDimension, AppRepository.getOutputFile());
    }
}
