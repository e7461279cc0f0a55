/*
 * Coroutine body that writes a scaled copy of the image at uri into a newly created export file
 * and returns a file Uri for it. The size bound passed to saveScaled is the free dimension from
 * the app config.
 */
package app.editor;

import android.net.Uri;
import app.billing.AppRepository;
import app.billing.CounterManager;
import app.home.PremiumViewModel;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;

public final class ExportFileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EditorViewModel viewModel;
    public final Uri uri;

    public ExportFileCoroutine(EditorViewModel editorViewModel, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
        this.uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ExportFileCoroutine(viewModel, uri, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke makes a fresh instance through create and runs it at once, with Unit as the
        // resume value.
        return ((ExportFileCoroutine) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        // A failed resume is rethrown before any export file is created.
        kotlin.ResultKt.throwOnFailure(obj);

        CounterManager cm = CounterManager.INSTANCE;
        int freeDimension = CounterManager.getAppConfig().getFreeDimension();
        PremiumViewModel viewModel = this.viewModel;
        viewModel.getBitmapHandler().getClass();

        File file = AppRepository.createExportFile();

        AppRepository.saveScaled(viewModel.getBitmapHandler(), uri, freeDimension, file);

        // The returned value is a file-scheme Uri for the export file, not the input uri.
        return Uri.fromFile(file);
    }
}
