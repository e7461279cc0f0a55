package ixvelio.app.remove.screen.video.picker;

import fq.f0_2;
import fq.i0_2;

import media.Album;

import ym.c0_2;

/**
 * Starts LoadAlbumVideosCoroutine in the scope passed in as value and stores the returned job on
 * the activity.
 */
public final class LaunchAlbumLoadCoroutine extends en.j implements ln.p_2 {
    public Object value;
    public final VideoPickerActivity activity;
    public final Album album;

    public LaunchAlbumLoadCoroutine(VideoPickerActivity videoPickerActivity, Album album, cn.e_2 continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
        this.album = album;
    }

    @Override
    public final cn.e_2 create(Object obj, cn.e_2 continuation) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = new LaunchAlbumLoadCoroutine(this.activity, this.album, continuation);
        // invokeSuspend reads this value back as the scope for the child load, so it must be set
        // before the body runs.
        launchAlbumLoadCoroutine.value = obj;
        return launchAlbumLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = (LaunchAlbumLoadCoroutine) create((f0_2) obj, (cn.e_2) continuation);
        c0_2 unit = c0_2.a;
        // The job is stored before invoke returns, because the body never suspends.
        launchAlbumLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dn.a_2 suspendMarker = dn.a_2.COROUTINE_SUSPENDED;
        v8.f_2.A(obj);
        VideoPickerActivity videoPickerActivity = this.activity;
        // Keep the job so a later album selection can cancel it.
        videoPickerActivity.albumLoadJob = i0_2.x((f0_2) this.value, null, null, new LoadAlbumVideosCoroutine(videoPickerActivity, this.album, null), 3);
        return c0_2.a;
    }
}
