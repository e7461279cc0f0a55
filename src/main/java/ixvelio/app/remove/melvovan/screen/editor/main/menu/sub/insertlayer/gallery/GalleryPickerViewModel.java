/*
 * PremiumViewModel for the gallery image picker that keeps a SizeSheetContinuation request, an
 * image file that starts null, and a MutableStateFlow of picker UI state starting from a new
 * ImagePickerUiModel.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery;

import android.content.Context;

import app.home.PremiumViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.io.File;

import app.billing.AppRepository;
import app.billing.BillingManager;
import app.billing.SizeSheetContinuation;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import app.auth2.ApiService;

public final class GalleryPickerViewModel extends PremiumViewModel {
    public final MutableStateFlow pickerState;

    /**
     * Starts null; the constructor does not assign it.
     */
    public File imageFile;
    public final SizeSheetContinuation request;

    public GalleryPickerViewModel(SizeSheetContinuation request, AppRepository appRepository, BillingManager billingClient, final Context context, ApiService api) {
        super(appRepository, billingClient, context, api);
        this.request = request;
        this.pickerState = StateFlowKt.MutableStateFlow(new ImagePickerUiModel());
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }
}
