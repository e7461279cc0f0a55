package app.editor2;

import android.graphics.Bitmap;

import app.billing.AppRepository;
import app.ui.state2.ProgressLoadingState;

import editor.MainEditorUiModel;

import fq.f0_2;

import iq.y1_2;

import ym.c0_2;
import ym.l_2;

/**
 * Coroutine body that writes the bitmap as PNG and publishes the image path together with the
 * saved path. invoke runs the whole body at once and always returns unit.
 */
public final class SaveBitmapContinuation extends en.j implements ln.p_2 {

    public final EditorViewModel $viewModel;
    public final android.graphics.Bitmap $bitmap;

    public SaveBitmapContinuation(final EditorViewModel $viewModel, final android.graphics.Bitmap $bitmap, cn.e_2 $completion) {
        super(2, $completion);
        this.$viewModel = $viewModel;
        this.$bitmap = $bitmap;
    }

    @Override
    public final cn.e_2 create(Object value, cn.e_2 $completion) {
        return new app.editor2.SaveBitmapContinuation($viewModel, $bitmap, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SaveBitmapContinuation continuation = (SaveBitmapContinuation) create(((f0_2) p1), ((cn.e_2) p2));
        c0_2 unit = c0_2.a;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object materializedJson;
        materializedJson = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A($result);
        y1_2 $i$a$SyncBlockMainEditorFragment$saveBitmap$2;
        // Show the loading state while the bitmap is written
        do {
            $i$a$SyncBlockMainEditorFragment$saveBitmap$2 = $viewModel.selectionState;
            $result = $i$a$SyncBlockMainEditorFragment$saveBitmap$2.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$2.j($result, new ProgressLoadingState(0)));

        // The image path is read before saving, so the published pair holds the path that was
        // current at the start.
        String imagePath = ((MainEditorUiModel) $viewModel.editorState.getValue()).imagePath;
        String materialStorageDevice = AppRepository.saveBitmap($viewModel.bitmapHandler, $bitmap, android.graphics.Bitmap.CompressFormat.PNG, 2);
        y1_2 $i$a$SyncBlockMainEditorFragment$saveBitmap$3;
        // Each update retries until j accepts the swap from the value just read, so a concurrent
        // change is not overwritten.
        do {
            $i$a$SyncBlockMainEditorFragment$saveBitmap$3 = $viewModel.resultState2;
            materializedJson = $i$a$SyncBlockMainEditorFragment$saveBitmap$3.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$3.j(materializedJson, new l_2(imagePath, materialStorageDevice)));

        // Recycled only after saveBitmap returns. The caller must not touch this bitmap
        // afterwards.
        $bitmap.recycle();
        // The loading state is cleared last, after the result is already published.
        do {
            materializedJson = $i$a$SyncBlockMainEditorFragment$saveBitmap$2.getValue();
        } while(!$i$a$SyncBlockMainEditorFragment$saveBitmap$2.j(materializedJson, null));

        return c0_2.a;
    }
}
