/*
 * A premium view model subclass that queues one run of the video-clear worker through WorkManager,
 * using the context taken from the view model; the constructor passes its arguments straight to
 * the parent.
 */
package app.video.enhance;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.home.PremiumViewModel;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

public final class ClearVideoScheduler extends PremiumViewModel {
    public final void scheduleClear() {
        // Each call enqueues a new unnamed request, so repeated calls can queue several runs of
        // the worker.
        WorkManager.getInstance(EditorViewModelJoinsKt.getContext(this)).enqueue(new OneTimeWorkRequest.Builder(EnhanceVideoClearWorker.class).build());
    }

    public ClearVideoScheduler(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
    }
}
