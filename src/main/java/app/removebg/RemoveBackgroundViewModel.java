/*
 * A view model that reuses the shared counter view model as it is. It passes its four dependencies
 * straight to the base class and only adds a fixed title key.
 */
package app.removebg;

import android.content.Context;

import app.home.BaseCounterViewModel;

import app.billing.AppRepository;
import app.billing.BillingManager;

import app.auth2.ApiService;

public final class RemoveBackgroundViewModel extends BaseCounterViewModel {

    public RemoveBackgroundViewModel(AppRepository appRepository, BillingManager billingManager,
                                     Context context, ApiService apiService) {
        super(appRepository, billingManager, context, apiService);
    }

    @Override
    public final String getTitle() {
        // The same lowercase key is returned on every call.
        return "remove_background";
    }
}
