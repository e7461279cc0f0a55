/*
 * Coroutine body run with the view model and a source uri; it writes two files one after the other
 * and completes with Unit. The full-size write comes first, then the resized write to the result
 * image path, and both use the view model's context.
 */
package app.editor;

import android.graphics.Bitmap;
import android.net.Uri;
import app.billing.AppRepository;
import app.billing.CounterManager;
import app.home.PremiumViewModel;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

/**
 * Copies the image at uri into the cache path as JPEG, then saves a scaled copy to the output file
 * (saveResizedImage gives no result).
 */
public final class SaveBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final Uri uri;

    public SaveBitmapCoroutine(EditorViewModel editorViewModel, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SaveBitmapCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveBitmapCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown before either file is written.
        kotlin.ResultKt.throwOnFailure(obj);
        PremiumViewModel viewModel = this.viewModel;
        viewModel.getBitmapHandler().getClass();

        File file = new File(AppRepository.fullSizeImagePath());
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        // The size bound here is Integer.MAX_VALUE, while the second write below uses the upload
        // limit, and the final flag is false.
        AppRepository.saveImageFile(this.uri, Integer.MAX_VALUE, file, format, false, this.viewModel.getContext());

        AppRepository appRepository = viewModel.getBitmapHandler();
        CounterManager counterManager = CounterManager.INSTANCE;
        // The resized copy is bounded by the remote config's maximum upload dimension, whereas
        // export uses the app config's free dimension.
        int maxDimension = core.RemoteConfig.maxUploadDimension();
        viewModel.getBitmapHandler().getClass();

        AppRepository.saveResizedImage(this.viewModel.getContext(), this.uri, maxDimension, AppRepository.resultImagePath());
        return kotlin.Unit.INSTANCE;
    }
}
