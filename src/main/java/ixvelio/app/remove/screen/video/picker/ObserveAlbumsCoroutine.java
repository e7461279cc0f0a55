/*
 * This two-state coroutine collects the view model's pickerState with collectLatest and hands each
 * value to a new AlbumUpdateCoroutine. State 0 starts the collection, and state 1 is the resume
 * point once collectLatest returns; any other state throws IllegalStateException.
 */
package ixvelio.app.remove.screen.video.picker;

import com.mbridge.msdk.mbsignalcommon.mraid.constants.JoiZowTrttcvci;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ObserveAlbumsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The state-machine label: 0 before collection starts, and 1 once the collectLatest call has
     * been entered.
     */
    public int state;
    public final VideoPickerActivity activity;

    public ObserveAlbumsCoroutine(VideoPickerActivity videoPickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveAlbumsCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveAlbumsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(obj);
                // Collect the picker state and refresh the album views on each update.
                MutableStateFlow<ImagePickerUiModel> pickerState = this.activity.getViewModel().pickerState;
                AlbumUpdateCoroutine albumUpdateCoroutine = new AlbumUpdateCoroutine(this.activity, null);
                // The state is set to 1 before suspending, so a resumption lands in case 1 instead
                // of starting a second collection.
                this.state = 1;
                // collectLatest cancels a running block when a newer state arrives. Because a
                // StateFlow never completes, this call normally stays suspended until the
                // coroutine is cancelled.
                if (FlowKt.collectLatest(pickerState, albumUpdateCoroutine, this) == suspendMarker) {
                    return suspendMarker;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(JoiZowTrttcvci.UiD);
        }
        return Unit.INSTANCE;
    }
}
