package ixvelio.app.remove.screen.video.picker;

import android.content.Context;

import androidx.lifecycle.g1_2;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import fq.i0_2;

import iq.l1_2;
import iq.y1_2;

import java.io.File;

import app.billing.e3_2;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import app.home.PremiumViewModel;

public final class VideoPickerViewModel extends PremiumViewModel {
    public final Context context;
    public File currentFile;
    public final BillingManager ioDispatcher;
    public final e3_2 savedStateHandle;
    public final ApiService scope;
    public final AppRepository fileRepository;
    /**
     * Starts as an empty ImagePickerUiModel; the activity refreshes its album views from every
     * value held here.
     */
    public final y1_2 pickerState;

    public VideoPickerViewModel(e3_2 savedStateHandle, BillingManager ioDispatcherImpl, AppRepository appRepository, Context context, ApiService receiveBackendScope) {
        super(appRepository, ioDispatcherImpl, context, receiveBackendScope);
        this.savedStateHandle = savedStateHandle;
        this.ioDispatcher = ioDispatcherImpl;
        this.fileRepository = appRepository;
        this.context = context;
        this.scope = receiveBackendScope;
        this.pickerState = l1_2.c(new ImagePickerUiModel());
        l1_2.c(Boolean.FALSE);
    }

    @Override
    public final AppRepository getBitmapHandler() {
        return this.fileRepository;
    }

    @Override
    public final BillingManager getSubscriptionRepository() {
        return this.ioDispatcher;
    }

    /**
     * Each call creates a new LoadVideosCoroutine. Nothing here stops a second call from running
     * alongside a load already in progress.
     */
    public final void loadVideos() {
        i0_2.x(g1_2.i(this), null, null, new LoadVideosCoroutine(this, null), 3);
    }
}
