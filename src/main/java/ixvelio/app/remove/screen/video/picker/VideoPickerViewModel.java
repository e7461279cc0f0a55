/*
 * View model for the video picker, built on PremiumViewModel; the app repository, billing manager,
 * context and API service are passed up to it. It owns pickerState, which starts as a default
 * ImagePickerUiModel and is read by the picker screen. loadVideos starts video loading in the view
 * model's scope.
 */
package ixvelio.app.remove.screen.video.picker;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.File;

import billing.VideoRepository;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import app.home.PremiumViewModel;

public final class VideoPickerViewModel extends PremiumViewModel {
    public final Context context;
    public File currentFile;
    public final BillingManager ioDispatcher;
    public final VideoRepository repository;
    public final ApiService scope;
    public final AppRepository fileRepository;
    /**
     * The current picker state; a StateFlow always holds a value, so a new collector receives the
     * default state at once.
     */
    public final MutableStateFlow<ImagePickerUiModel> pickerState;

    public VideoPickerViewModel(VideoRepository savedStateHandle, BillingManager ioDispatcherImpl, AppRepository appRepository, Context context, ApiService receiveBackendScope) {
        super(appRepository, ioDispatcherImpl, context, receiveBackendScope);
        this.repository = savedStateHandle;
        this.ioDispatcher = ioDispatcherImpl;
        this.fileRepository = appRepository;
        this.context = context;
        this.scope = receiveBackendScope;
        this.pickerState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final AppRepository getBitmapHandler() {
        // This override returns the same AppRepository that was also passed to the superclass.
        return this.fileRepository;
    }

    @Override
    public final BillingManager getSubscriptionRepository() {
        return this.ioDispatcher;
    }

    public final void loadVideos() {
        // Each call launches a new LoadVideosCoroutine with no check for one already running;
        // viewModelScope cancels it when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVideosCoroutine(this, null));
    }
}
