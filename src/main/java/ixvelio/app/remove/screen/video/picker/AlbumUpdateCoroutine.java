/*
 * This block runs for each picker state emitted to it. It pushes the album list and the selected
 * album to the activity's controllers, shows the album name, and when an album is selected starts
 * a fresh load in the activity's lifecycle scope. The emitted state arrives through create and is
 * stored as value; invoke builds a new instance for each call and runs invokeSuspend at once,
 * which never suspends. The activity's albumLoadJob is the state this block shares with the load
 * coroutines.
 */
package ixvelio.app.remove.screen.video.picker;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import gallery.Album;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AlbumUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ImagePickerUiModel passed to create; invokeSuspend casts it back to that type.
     */
    public Object value;
    public final VideoPickerActivity activity;

    public AlbumUpdateCoroutine(VideoPickerActivity videoPickerActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AlbumUpdateCoroutine albumUpdateCoroutine = new AlbumUpdateCoroutine(this.activity, continuation);
        albumUpdateCoroutine.value = obj;
        return albumUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A fresh instance for each emission keeps each state's value separate; the result of
        // invokeSuspend is ignored and Unit is returned.
        AlbumUpdateCoroutine albumUpdateCoroutine = (AlbumUpdateCoroutine) create((ImagePickerUiModel) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        albumUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.value;
        ((AlbumPickerController) this.activity.albumPickerController.getValue()).setAlbums(imagePickerUiModel.getAllAlbums());
        Album selectedAlbum = imagePickerUiModel.getSelectedAlbum();
        this.activity.getVideoPickerController().setAlbum(selectedAlbum);
        TextView textView = this.activity.getBinding().tvAlbumName;
        String name;
        if (selectedAlbum != null) {
            name = selectedAlbum.getName();
        } else {
            name = null;
        }
        // A null album or a null name shows an empty string rather than null.
        textView.setText(name == null ? "" : name);
        // With no selected album nothing is launched, and any earlier load job is left as it is.
        if (selectedAlbum != null) {
            VideoPickerActivity videoPickerActivity = this.activity;
            // Cancel the running album load before starting a new one.
            Job job = videoPickerActivity.albumLoadJob;
            if (job != null && job.isActive()) {
                Job job2 = videoPickerActivity.albumLoadJob;
                if (job2 != null) {
                    job2.cancel(null);
                }
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoPickerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartAlbumLoadCoroutine(videoPickerActivity, selectedAlbum, null));
        }
        return Unit.INSTANCE;
    }
}
