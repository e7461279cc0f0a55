package app.editor;

import android.net.Uri;
import app.billing.AppRepository;
import app.billing.CounterManager;
import app.home.PremiumViewModel;
import launcher.CoroutineScope;
import app.home2.ResultUnwrapper;

import java.io.File;

/**
 * Writes a scaled copy of the image at uri to a new export file and returns that file's Uri.
 */
public final class ExportFileCoroutine extends coroutines.SuspendLambda implements functions.BeanDefinitionFunction {
    public final EditorViewModel viewModel;
    public final Uri uri;

    public ExportFileCoroutine(EditorViewModel editorViewModel, Uri uri, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.uri = uri;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 continuation) {
        return new ExportFileCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ExportFileCoroutine) create((CoroutineScope) p1, (continuations.Continuation2) p2)).invokeSuspend(runtime.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.SuspendMarker suspended = intrinsics.SuspendMarker.COROUTINE_SUSPENDED;

        ResultUnwrapper.throwOnFailure(obj);

        CounterManager cm = CounterManager.INSTANCE;
        // The size limit is read from the current config on each run.
        int freeDimension = CounterManager.getConfig().getFreeDimension();
        PremiumViewModel viewModel = this.viewModel;
        viewModel.bitmapHandler.getClass();

        File file = AppRepository.createExportFile();

        // The scaled image goes straight into the export file; there is no cache copy as in
        // SaveBitmapCoroutine.
        AppRepository.saveScaled(viewModel.bitmapHandler, uri, freeDimension, file);

        // Uri.fromFile gives a file-scheme Uri for the new file.
        return Uri.fromFile(file);
    }
}
