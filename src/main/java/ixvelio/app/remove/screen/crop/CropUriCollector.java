/*
 * Reads the view model's 1080p bitmap, runs BitmapUriSaver on the IO dispatcher and emits that
 * call's result to the flow's collector. invokeSuspend is a resumable state machine: label records
 * which suspension point to continue from, and collector, set by create, is reread on every
 * resume. Each invoke builds a fresh instance, so one collection's progress is not shared with
 * another.
 */
package ixvelio.app.remove.screen.crop;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The body of CropViewModel's uri flow (the app's missing class, written from its caller): the photo being
 * edited (the view model's repository's) is saved to a file off the main thread (BitmapUriSaver) and that
 * file's uri, null when nothing was saved, is emitted once.
 */
public final class CropUriCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first step, 1 while waiting on the save, 2 while waiting on emit; any other
     * value throws.
     */
    public int label;
    public Object collector;
    public final CropViewModel viewModel;

    public CropUriCollector(CropViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        CropUriCollector body = new CropUriCollector(this.viewModel, completion);
        // Stored on the instance because invokeSuspend needs it again after each resume.
        body.collector = value;
        return body;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((CropUriCollector) this.create(collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        FlowCollector flowCollector = (FlowCollector) this.collector;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                Bitmap bitmap = this.viewModel.getBitmapHandler().getBitmap1080p();
                this.label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new BitmapUriSaver(this.viewModel, bitmap, null), this);
                // Returning the marker lets the coroutine come back later through case 1 with the
                // saved result.
                if (result == suspended) {
                    return suspended;
                }
            // Case 0 falls through here when withContext did not suspend, so result already holds
            // the saved value.
            case 1:
                ResultKt.throwOnFailure(result);
                this.label = 2;
                if (flowCollector.emit(result, this) == suspended) {
                    return suspended;
                }
                break;
            case 2:
                // Resumed after emit; only a failure remains to be rethrown.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
