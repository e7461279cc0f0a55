/*
 * Coroutine body that saves an edited bitmap for EditorViewModel. It puts a loading state in
 * selectionState, writes the bitmap as PNG through AppRepository.saveBitmap and publishes the
 * editing path paired with the save result in resultState2. It then recycles the bitmap and clears
 * selectionState to null. The body never suspends, so invoke builds a fresh instance and runs
 * invokeSuspend once.
 */
package app.editor2;

import android.graphics.Bitmap;

import app.billing.AppRepository;
import app.ui.state2.ProgressLoadingState;

import editor.MainEditorUiModel;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.Pair;

public final class SaveBitmapContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final EditorViewModel $viewModel;
    public final android.graphics.Bitmap $bitmap;

    public SaveBitmapContinuation(final EditorViewModel $viewModel, final android.graphics.Bitmap $bitmap, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.$viewModel = $viewModel;
        this.$bitmap = $bitmap;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        // Each call builds a new instance over the same view model and bitmap, so the lambda can
        // be started more than once.
        return new app.editor2.SaveBitmapContinuation($viewModel, $bitmap, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveBitmapContinuation continuation = (SaveBitmapContinuation) create(((kotlinx.coroutines.CoroutineScope) p1), ((kotlin.coroutines.Continuation) p2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend's return value is dropped and Unit is returned, which holds only because
        // the body finishes without suspending.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object materializedJson;
        materializedJson = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure($result);
        MutableStateFlow $i$a$SyncBlockMainEditorFragment$saveBitmap$2;
        // Show the loading state while the bitmap is written
        do {
            // compareAndSet fails if another writer changed the value between getValue and the
            // set, so the loop retries until the new value replaces whatever was current.
            $i$a$SyncBlockMainEditorFragment$saveBitmap$2 = $viewModel.selectionState;
            $result = $i$a$SyncBlockMainEditorFragment$saveBitmap$2.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$2.compareAndSet($result, new ProgressLoadingState(0)));

        // The path is read before writing, so the pair records the editing path as it was when
        // saving began.
        String imagePath = ((MainEditorUiModel) $viewModel.editorState.getValue()).getEditingBitmapPath();
        String materialStorageDevice = AppRepository.saveBitmap($viewModel.getBitmapHandler(), $bitmap, android.graphics.Bitmap.CompressFormat.PNG, 2);
        MutableStateFlow $i$a$SyncBlockMainEditorFragment$saveBitmap$3;
        do {
            $i$a$SyncBlockMainEditorFragment$saveBitmap$3 = $viewModel.resultState2;
            materializedJson = $i$a$SyncBlockMainEditorFragment$saveBitmap$3.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$3.compareAndSet(materializedJson, new Pair(imagePath, materialStorageDevice)));

        // Recycled only after saveBitmap has used its pixels; callers must not draw this bitmap
        // after the save.
        $bitmap.recycle();
        // Reuses the selectionState flow captured by the first loop to clear the loading state.
        do {
            materializedJson = $i$a$SyncBlockMainEditorFragment$saveBitmap$2.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$2.compareAndSet(materializedJson, null));

        return kotlin.Unit.INSTANCE;
    }
}
