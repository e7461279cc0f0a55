package ixvelio.app.remove.screen.video.picker;

import android.widget.TextView;

import androidx.lifecycle.g1_2;

import fq.i0_2;
import fq.x1_2;

import media.Album;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import ym.c0_2;

/**
 * Handles one picker-state value: pushes the album list, the selected album and its name into the
 * activity. The value passed to create is stored in value and read back in invokeSuspend.
 */
public final class AlbumUpdateCoroutine extends en.j implements ln.p_2 {
    public Object value;
    public final VideoPickerActivity activity;

    public AlbumUpdateCoroutine(VideoPickerActivity videoPickerActivity, cn.e_2 continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        AlbumUpdateCoroutine albumUpdateCoroutine = new AlbumUpdateCoroutine(this.activity, continuation);
        albumUpdateCoroutine.value = obj;
        return albumUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        AlbumUpdateCoroutine albumUpdateCoroutine = (AlbumUpdateCoroutine) create((ImagePickerUiModel) obj, (cn.e_2) continuation);
        c0_2 unit = c0_2.a;
        // The body never suspends, so invoke runs it in place and always returns the unit value.
        albumUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        ImagePickerUiModel imagePickerUiModel = (ImagePickerUiModel) this.value;
        ((AlbumPickerController) this.activity.albumPickerController.getValue()).setAlbums(imagePickerUiModel.allAlbums);
        Album selectedAlbum = imagePickerUiModel.selectedAlbum;
        this.activity.getVideoPickerController().setAlbum(selectedAlbum);
        TextView textView = this.activity.getBinding().tvAlbumName;
        String name;
        if (selectedAlbum != null) {
            name = selectedAlbum.name;
        } else {
            name = null;
        }
        // A null album or a null album name clears the label rather than leaving the previous
        // album's name.
        textView.setText(name == null ? "" : name);
        // With no selected album, no load starts and any running load job is left untouched.
        if (selectedAlbum != null) {
            VideoPickerActivity videoPickerActivity = this.activity;
            // Cancel the running album load before starting a new one.
            x1_2 job = videoPickerActivity.albumLoadJob;
            if (job != null && job.t()) {
                x1_2 job2 = videoPickerActivity.albumLoadJob;
                if (job2 != null) {
                    job2.c(null);
                }
            }
            i0_2.x(g1_2.g(videoPickerActivity), null, null, new StartAlbumLoadCoroutine(videoPickerActivity, selectedAlbum, null), 3);
        }
        return c0_2.a;
    }
}
