/*
 * Serves three buttons of a PremiumFragment with one listener class, picked by the action code
 * given at construction: 0 dismisses the fragment, 1 opens the terms and policy URL through a view
 * intent, and any other value asks the fragment's PremiumViewModel to load purchases. No branch
 * reads the clicked View.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.R;

public final class FragmentClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int action;

    public FragmentClickListener(PremiumFragment premiumFragment, int i) {
        this.action = i;
        this.fragment = premiumFragment;
    }

    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                this.fragment.dismiss();
                return;
            case 1:
                Bundle bundle = new Bundle();
                // The event name is recorded with an empty Bundle before the intent is built.
                vf.a_2.a().a.zzy("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.fragment.getString(R.string.terms_and_policy_url)));
                // An exception from startActivity, such as no app able to handle the URL, is
                // passed to kx.c_2.a.f and does not propagate out of onClick.
                try {
                    this.fragment.startActivity(intent);
                } catch (Exception e) {
                    kx.c_2.a.f(e);
                }
                return;
            default:
                PremiumViewModel viewModel = this.fragment.getViewModel();
                viewModel.getClass();
                // The view model's scope and a lambda calling LoadPurchasesKt.loadPurchases are
                // handed to fq.i0_2.x.
                fq.i0_2.x(ViewModelKt.getViewModelScope(viewModel), null, null, (scope, continuation) -> LoadPurchasesKt.loadPurchases(viewModel, continuation), 3);
                return;
        }
    }
}
