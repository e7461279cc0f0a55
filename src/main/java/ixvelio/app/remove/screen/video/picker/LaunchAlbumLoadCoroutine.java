/*
 * This coroutine body takes a CoroutineScope as its receiver and launches LoadAlbumVideosCoroutine
 * for one album inside that scope, then records the resulting Job on the activity. It runs
 * straight through without suspending, so invoke can call invokeSuspend once and return Unit.
 */
package ixvelio.app.remove.screen.video.picker;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import gallery.Album;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LaunchAlbumLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The CoroutineScope handed to create; the load is launched in it, which makes the load a
     * child of that scope.
     */
    public Object value;
    public final VideoPickerActivity activity;
    /**
     * The album whose videos the launched load works on; it is carried into each new instance that
     * create makes.
     */
    public final Album album;

    public LaunchAlbumLoadCoroutine(VideoPickerActivity videoPickerActivity, Album album, Continuation continuation) {
        super(2, continuation);
        this.activity = videoPickerActivity;
        this.album = album;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = new LaunchAlbumLoadCoroutine(this.activity, this.album, continuation);
        launchAlbumLoadCoroutine.value = obj;
        return launchAlbumLoadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LaunchAlbumLoadCoroutine launchAlbumLoadCoroutine = (LaunchAlbumLoadCoroutine) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        launchAlbumLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VideoPickerActivity videoPickerActivity = this.activity;
        // Keep the job so a later album selection can cancel it.
        videoPickerActivity.albumLoadJob = BuildersKt.launch((CoroutineScope) this.value, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAlbumVideosCoroutine(videoPickerActivity, this.album, null));
        return Unit.INSTANCE;
    }
}
