/*
 * Four button actions of PremiumPlanActivity share one Function0, picked by variant, and all
 * return Unit. Variant 0 finishes with a result only for listed sources, 1 closes the screen, 2
 * opens the terms of service URL, and any other value starts a purchase check on the view model.
 * Variants 0 and 1 both honour the should_open_home_screen_after_close extra before finishing.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import app.home3.HomeLauncher;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import kotlin.Unit;

public final class PremiumPlanActionLambda implements Function0 {

    public final int variant;

    public final PremiumPlanActivity activity;

    public PremiumPlanActionLambda(PremiumPlanActivity premiumPlanActivity, int i) {
        this.variant = i;
        this.activity = premiumPlanActivity;
    }

    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PremiumPlanActivity premiumPlanActivity = this.activity;
        switch (this.variant) {
            case 0:
                // Only these source values take the early exit; for any other source, including a
                // missing extra, the call does nothing and the activity stays open.
                Iterable sources = (Iterable) CollectionsKt.listOf(new String[]{"select_tier_popup", "select_enhance_download_popup", "select_enhance_quality", "image_enhance_more_face_detected", "select_editor_popup", "home_service_use_case_pro_icon", "super_erase_premium_popup"});
                String stringExtra = premiumPlanActivity.getIntent().getStringExtra("source");
                if (CollectionsKt.contains(sources, stringExtra)) {
                    Intent intent = new Intent();
                    intent.putExtra("source", premiumPlanActivity.getIntent().getStringExtra("source"));
                    // All incoming extras are copied on top of source, which leaves it unchanged
                    // since both come from the same intent; getExtras can return null, hence the
                    // check.
                    Bundle extras = premiumPlanActivity.getIntent().getExtras();
                    if (extras != null) {
                        intent.putExtras(extras);
                    }
                    intent.setData(premiumPlanActivity.getIntent().getData());
                    // Result code -1 is Activity.RESULT_OK, returned to the caller with the copied
                    // extras and data.
                    premiumPlanActivity.setResult(-1, intent);
                    if (premiumPlanActivity.getIntent().getBooleanExtra("should_open_home_screen_after_close", false)) {
                        HomeLauncher.INSTANCE.launchHome(premiumPlanActivity, false, null, null);
                    }
                    premiumPlanActivity.finish();
                }
                return unit;
            case 1:
                // LIMITED_DEAL_SCREEN_CLICK_CLOSE is recorded only when the view model reports a
                // limited deal; closing happens either way.
                if (premiumPlanActivity.getViewModel().isLimitedDeal()) {
                    Bundle bundle = new Bundle();
                    vf.a_2.a().a.zzy("LIMITED_DEAL_SCREEN_CLICK_CLOSE", bundle);
                }
                if (premiumPlanActivity.getIntent().getBooleanExtra("should_open_home_screen_after_close", false)) {
                    HomeLauncher.INSTANCE.launchHome(premiumPlanActivity, false, null, null);
                }
                premiumPlanActivity.finish();
                return unit;
            case 2:
                int i = PremiumPlanActivity.$stable;
                premiumPlanActivity.getClass();
                Bundle bundle2 = new Bundle();
                vf.a_2.a().a.zzy("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle2);
                // Uses terms_of_service_url with the PREMIUM_PLAN_CLICK_TERMS_AND_POLICY event,
                // whereas FragmentClickListener sends the same event but opens
                // terms_and_policy_url.
                Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(premiumPlanActivity.getString(R.string.terms_of_service_url)));
                // If startActivity throws, the exception goes to kx.c_2.a.f and Unit is still
                // returned.
                try {
                    premiumPlanActivity.startActivity(viewIntent);
                    return unit;
                } catch (Exception e) {
                    kx.c_2.a.f(e);
                    return unit;
                }
            default:
                int i2 = PremiumPlanActivity.$stable;
                premiumPlanActivity.getClass();
                Bundle bundle3 = new Bundle();
                vf.a_2.a().a.zzy("PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle3);
                PremiumViewModel viewModel = premiumPlanActivity.getViewModel();
                viewModel.getClass();
                // After the restore event is recorded, a PurchaseCheckCoroutine runs in the view
                // model's scope with default start.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseCheckCoroutine(viewModel));
                return unit;
        }
    }
}
