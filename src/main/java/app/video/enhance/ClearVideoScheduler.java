package app.video.enhance;

import android.content.Context;

import app.auth2.ApiService;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.home.PremiumViewModel;

import ixvelio.app.remove.screen.video.enhance.worker.EnhanceVideoClearWorker;

public final class ClearVideoScheduler extends PremiumViewModel {
    @Override
    public final void scheduleClear() {
        // Each call builds and hands on a fresh EnhanceVideoClearWorker request. Nothing here
        // stops repeat calls from queueing duplicates.
        n8.o_2.b(this.context).a(new ku.d_2(EnhanceVideoClearWorker.class).k());
    }

    public ClearVideoScheduler(AppRepository appRepository, BillingManager billingManager, Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
    }
}
