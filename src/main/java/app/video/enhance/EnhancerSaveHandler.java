/*
 * Reacts to the two choices of a save-options sheet on the video enhancer screen. The premium
 * choice stores the pending action on the activity, then opens the premium plan screen through the
 * activity's result launcher. The ad choice wraps the pending action in a picker callback and an
 * action handler, then runs that handler at once when ads are off, or shows an ad that calls it
 * back.
 */
package app.video.enhance;

import android.content.Intent;

import ads.AdManager;

import app.auth.CallbackDispatcher;

import app.home3.VideoEnhancerActionHandler;

import app.premium.PremiumPlanIntents;

import app.dialog.ServiceSheetHost;

import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;
import ixvelio.app.remove.screen.video.picker.PickerCallback;

public final class EnhancerSaveHandler implements ServiceSheetHost {
    public final VideoEnhancerActivity activity;
    public final EnhancerActionHandler pendingState;

    public EnhancerSaveHandler(VideoEnhancerActivity activity, EnhancerActionHandler pendingState) {
        this.activity = activity;
        this.pendingState = pendingState;
    }

    @Override
    public void onPremiumSelected() {
        // Must stay before the launch so the activity already holds the pending action while the
        // premium screen is shown.
        this.activity.setUploadDialog(this.pendingState);
        VideoEnhancerActivity activity = this.activity;
        Intent premiumIntent = PremiumPlanIntents.createIntent(activity, "snap_bg_select_save_option", null);
        activity.getResultLauncher().launch(premiumIntent);
    }

    @Override
    public void onWatchAdSelected() {
        PickerCallback callback = new PickerCallback(this.pendingState, 9);
        VideoEnhancerActivity activity = this.activity;
        // The injected dependency is cast, so anything other than an AdManager throws
        // ClassCastException here.
        AdManager adManager = (AdManager) activity.getInjectedDependency();
        VideoEnhancerActionHandler continuation = new VideoEnhancerActionHandler(callback, activity, 2);
        if (!adManager.isEnabled()) {
            // With ads disabled, the handler runs right away with true instead of showing an ad.
            continuation.invoke(true);
            return;
        }
        if (adManager.getAdController().isReady()) {
            adManager.getAdController().show(activity, continuation);
        } else {
            // not ready yet: start loading, then show with a wrapped callback
            adManager.getAdController().load();
            // Loading starts first, and the handler is wrapped in a dispatcher here, while the
            // ready path passes it directly.
            adManager.getAdController().show(activity, (kotlin.jvm.functions.Function1) new CallbackDispatcher(continuation, 8));
        }
    }
}
